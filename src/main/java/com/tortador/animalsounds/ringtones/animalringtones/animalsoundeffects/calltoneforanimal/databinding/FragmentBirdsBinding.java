/*
 * Wraps the fragment_birds layout, exposing its single RecyclerView, rvAllAnimals, as a typed
 * field next to the RelativeLayout root. The inflate overloads create the tree and hand its root
 * to bind. bind looks up the one required child and either builds the holder or throws with that
 * id's resource name.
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

public final class FragmentBirdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAllAnimals;

  private FragmentBirdsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentBirdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root. The parent, if given,
    // supplies layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_birds, parent, false);
    // Asking to attach with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirdsBinding bind(@NonNull View rootView) {
    int id;
    // With only one child to check, a break here always means rvAllAnimals is missing, and the
    // message names it.
    missingId: {
      id = R.id.rvAllAnimals;
      RecyclerView rvAllAnimals = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (rvAllAnimals == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new FragmentBirdsBinding((RelativeLayout) rootView, rvAllAnimals);
    }
    // This runs only after the break and turns the id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
