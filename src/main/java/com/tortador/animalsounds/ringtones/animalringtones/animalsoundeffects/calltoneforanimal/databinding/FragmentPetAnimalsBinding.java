/*
 * Wraps the fragment_pet_animals layout, exposing a RelativeLayout root and its RecyclerView
 * rvAllAnimals as typed fields. The inflate overloads build the tree and delegate to bind. bind
 * verifies the one required child before constructing the holder; when the child is absent, it
 * throws with that id's resource name.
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

public final class FragmentPetAnimalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAllAnimals;

  private FragmentPetAnimalsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPetAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root for bind. The parent, when
    // present, only supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_pet_animals, parent, false);
    // Requesting attachment with a null parent throws here, so a parent is needed whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetAnimalsBinding bind(@NonNull View rootView) {
    int id;
    // Because only rvAllAnimals is checked, a break always leaves id naming it.
    missingId: {
      id = R.id.rvAllAnimals;
      RecyclerView rvAllAnimals = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (rvAllAnimals == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and it throws otherwise.
      return new FragmentPetAnimalsBinding((RelativeLayout) rootView, rvAllAnimals);
    }
    // Reached only through the break; it resolves the id into a resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
