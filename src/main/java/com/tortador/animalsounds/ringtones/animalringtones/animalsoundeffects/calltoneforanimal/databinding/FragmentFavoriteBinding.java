/*
 * Wraps the fragment_favorite layout, giving callers typed access to the LinearLayout llEmplty and
 * the RecyclerView rvFavorite under a RelativeLayout root. The inflate overloads build the tree
 * and route it through bind. bind resolves both children in order and throws with the name of the
 * first one it cannot find, so a holder exists only when every field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmplty;

  @NonNull
  public final RecyclerView rvFavorite;

  private FragmentFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEmplty, @NonNull RecyclerView rvFavorite) {
    this.rootView = rootView;
    this.llEmplty = llEmplty;
    this.rvFavorite = rvFavorite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, while the parent still sizes it. Attaching
    // happens below so that bind always gets that root.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    // Setting attachToParent to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first child not found.
    // For example, if llEmplty exists and rvFavorite does not, the message names rvFavorite.
    missingId: {
      id = R.id.llEmplty;
      LinearLayout llEmplty = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (llEmplty == null) {
        break missingId;
      }

      id = R.id.rvFavorite;
      RecyclerView rvFavorite = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (rvFavorite == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentFavoriteBinding((RelativeLayout) rootView, llEmplty, rvFavorite);
    }
    // Reached only by a break. It converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
