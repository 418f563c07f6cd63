/*
 * Wraps the item_layout_header_design layout, exposing its LinearLayout root, the app icon
 * ImageView and the app name TextView as typed fields. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up the icon first, then the name, and returns a holder of
 * final references only when both exist; otherwise it throws with the resource name of the missing
 * id.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class ItemLayoutHeaderDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  private ItemLayoutHeaderDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHeaderDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHeaderDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout root as the returned view for bind. The parent, if any,
    // supplies layout params, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_layout_header_design, parent, false);
    // Calling with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHeaderDesignBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its check, so after a break id names the first child not found. If
    // ivAppIcon is found and tvAppName is not, the message names tvAppName.
    missingId: {
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemLayoutHeaderDesignBinding((LinearLayout) rootView, ivAppIcon, tvAppName);
    }
    // Only a break leads here. It turns the failing id into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
