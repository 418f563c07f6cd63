/*
 * Wraps the item_layout_back layout, a CardView holding a button, an app icon, a LinearLayout
 * content area and two text views, all exposed as typed fields. Either inflate overload builds the
 * tree and calls bind. bind resolves the five children one after another in a fixed order and
 * stops at the first missing one, throwing with its resource name. A holder is built only when all
 * five are present, so every public field is non-null afterwards.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class ItemLayoutBackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llBackContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvRateText;

  private ItemLayoutBackBinding(@NonNull CardView rootView, @NonNull Button btnYes,
      @NonNull ImageView ivAppIcon, @NonNull LinearLayout llBackContent,
      @NonNull TextView tvExit, @NonNull TextView tvRateText) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.ivAppIcon = ivAppIcon;
    this.llBackContent = llBackContent;
    this.tvExit = tvExit;
    this.tvRateText = tvRateText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the CardView root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the CardView root rather than the parent. The
    // parent, when given, still supplies layout params, and the attach is done below.
    View root = inflater.inflate(R.layout.item_layout_back, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBackBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: btnYes, ivAppIcon, llBackContent, tvExit, tvRateText. id is
    // set before each check, so a break reports the first gap. For example, if btnYes and
    // ivAppIcon are found but llBackContent is missing, the error names llBackContent, and tvExit
    // and tvRateText are never looked up.
    missingId: {
      id = R.id.btnYes;
      Button btnYes = (Button) ViewBindingFinder.findChildView(id, rootView);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.llBackContent;
      LinearLayout llBackContent = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (llBackContent == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvExit == null) {
        break missingId;
      }

      // This is the last required child. Getting past this check means all five views were found.
      id = R.id.tvRateText;
      TextView tvRateText = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvRateText == null) {
        break missingId;
      }

      // The layout root must be a CardView, since getRoot returns that type. Any other root makes
      // this cast throw.
      return new ItemLayoutBackBinding((CardView) rootView, btnYes, ivAppIcon, llBackContent,
          tvExit, tvRateText);
    }
    // Reached only through a break. The message holds the full resource name of the first id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
