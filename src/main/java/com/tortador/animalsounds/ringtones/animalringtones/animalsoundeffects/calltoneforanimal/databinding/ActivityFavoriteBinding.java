/*
 * Binds the activity_favorite layout. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up the AppBarLayout, the LinearLayout llEmplty, the
 * RecyclerView and the Toolbar by id, and stores them in final fields along with the
 * RelativeLayout root. Callers may use either inflate overload, or call bind on a view inflated
 * elsewhere. In both cases a missing required view stops construction with an exception that names
 * it.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class ActivityFavoriteBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout llEmplty;

  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final Toolbar toolBar;

  private ActivityFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout llEmplty, @NonNull RecyclerView rvFavorite, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llEmplty = llEmplty;
    this.rvFavorite = rvFavorite;
    this.toolBar = toolBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, because attach is false here. Attaching is
    // done by hand next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id on the
    // view that was not found. Control reaches the return inside the block only when all four
    // lookups succeed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindingFinder.findChildView(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.llEmplty;
      LinearLayout llEmplty = (LinearLayout) ViewBindingFinder.findChildView(R.id.llEmplty, rootView);
      if (llEmplty == null) {
        break missingId;
      }

      id = R.id.rvFavorite;
      RecyclerView rvFavorite = (RecyclerView) ViewBindingFinder.findChildView(R.id.rvFavorite, rootView);
      if (rvFavorite == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = (Toolbar) ViewBindingFinder.findChildView(R.id.toolBar, rootView);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityFavoriteBinding((RelativeLayout) rootView, appBar, llEmplty, rvFavorite,
          toolBar);
    }
    // getResourceName turns the int id into package:type/entry form. For example, if rvFavorite is
    // absent, appBar and llEmplty were found and toolBar was never searched, and the message ends
    // in id/rvFavorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
