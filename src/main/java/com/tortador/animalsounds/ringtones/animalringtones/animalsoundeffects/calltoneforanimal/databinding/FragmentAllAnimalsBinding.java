/*
 * Wraps the fragment_all_animals layout so callers reach its progress bar and RecyclerView through
 * typed fields instead of repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind, which resolves each required child in a fixed order and throws with the
 * missing id's name if one is absent. The resulting object holds only these final references and
 * keeps no other state.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class FragmentAllAnimalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAllAnimals;

  private FragmentAllAnimalsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAllAnimals) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvAllAnimals = rvAllAnimals;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the root. Attaching separately below means bind receives the inflated root itself,
    // not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_all_animals, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllAnimalsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing child. For example, if progressBar is found and rvAllAnimals is not, id holds
    // R.id.rvAllAnimals.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindingFinder.findChildView(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAllAnimals;
      RecyclerView rvAllAnimals = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (rvAllAnimals == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentAllAnimalsBinding((RelativeLayout) rootView, progressBar, rvAllAnimals);
    }
    // This is reached only through a break. The message carries the full resource name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
