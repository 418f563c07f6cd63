/*
 * Wraps the fragment_animal_wall_paper layout, giving callers typed access to its loading
 * ProgressBar and its wallpaper RecyclerView. Either inflate overload creates the tree and
 * delegates to bind. bind checks the two required children in order and builds the immutable
 * holder only when both exist; otherwise it throws with the resource name of the first missing id.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class FragmentAnimalWallPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingData;

  @NonNull
  public final RecyclerView rvWallPaper;

  private FragmentAnimalWallPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingData, @NonNull RecyclerView rvWallPaper) {
    this.rootView = rootView;
    this.loadingData = loadingData;
    this.rvWallPaper = rvWallPaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalWallPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalWallPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root. The
    // parent still supplies layout params, and the later addView performs the attach.
    View root = inflater.inflate(R.layout.fragment_animal_wall_paper, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalWallPaperBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for any missing view. id always holds the lookup that was
    // tried last, so if loadingData is found and rvWallPaper is not, the error names rvWallPaper.
    missingId: {
      id = R.id.loadingData;
      ProgressBar loadingData = (ProgressBar) ViewBindingFinder.findChildView(id, rootView);
      if (loadingData == null) {
        break missingId;
      }

      id = R.id.rvWallPaper;
      RecyclerView rvWallPaper = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (rvWallPaper == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout, matching the type returned by
      // getRoot.
      return new FragmentAnimalWallPaperBinding((ConstraintLayout) rootView, loadingData,
          rvWallPaper);
    }
    // Reached only via break. The resource name is resolved here so the exception names the view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
