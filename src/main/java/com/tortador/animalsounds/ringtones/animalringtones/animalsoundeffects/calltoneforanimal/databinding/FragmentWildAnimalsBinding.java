/*
 * Wraps the fragment_wild_animals layout, giving typed access to its RelativeLayout root and the
 * RecyclerView rvAllAnimals. Either inflate overload creates the views and hands the root to bind.
 * bind confirms the one required child exists and then stores final references; if the child is
 * absent, it throws with the id's resource name.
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

public final class FragmentWildAnimalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAllAnimals;

  private FragmentWildAnimalsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentWildAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWildAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root even when a parent provides layout
    // params. The attach, if requested, follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_wild_animals, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWildAnimalsBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup means a break always reports rvAllAnimals as the missing view.
    missingId: {
      id = R.id.rvAllAnimals;
      RecyclerView rvAllAnimals = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (rvAllAnimals == null) {
        break missingId;
      }

      // The layout root has to be a RelativeLayout, or this cast throws.
      return new FragmentWildAnimalsBinding((RelativeLayout) rootView, rvAllAnimals);
    }
    // Only the break path reaches this. It names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
