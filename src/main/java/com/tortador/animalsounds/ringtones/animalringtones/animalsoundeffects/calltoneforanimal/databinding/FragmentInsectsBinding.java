/*
 * Wraps the fragment_insects layout, exposing its RelativeLayout root and one RecyclerView,
 * rvAllAnimals. Either inflate overload creates the views and passes the root to bind. bind checks
 * the single required child and returns a holder of final references, or throws with that id's
 * resource name.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class FragmentInsectsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAllAnimals;

  private FragmentInsectsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAllAnimals) {
    this.rootView = rootView;
    this.rvAllAnimals = rvAllAnimals;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, even when a parent is given for layout params.
    // The optional attach is done separately below.
    View root = inflater.inflate(R.layout.fragment_insects, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsectsBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is tried, so any break here reports rvAllAnimals as the missing view.
    missingId: {
      id = R.id.rvAllAnimals;
      RecyclerView rvAllAnimals = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (rvAllAnimals == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new FragmentInsectsBinding((RelativeLayout) rootView, rvAllAnimals);
    }
    // This is reached only after the break, and the full resource name makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
