/*
 * Holds typed references to the views of the item_layout_permission_dialog layout: two buttons, a
 * LinearLayout and two TextViews under a CardView root. Both inflate overloads build a fresh view
 * tree and pass its root to bind, which callers can also use on a tree inflated elsewhere. bind
 * looks up each child by id and builds the object only if every lookup succeeds, so a constructed
 * binding never holds a null field.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class ItemLayoutPermissionDialogBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final LinearLayout titles;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutPermissionDialogBinding(@NonNull CardView rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull LinearLayout titles, @NonNull TextView tvExit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.titles = titles;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so a non-null parent only supplies layout params; when
    // attachToParent is true the root is added below through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_layout_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block and skips the constructor; id still holds the id
    // that failed, so the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = (Button) ViewBindingFinder.findChildView(id, rootView);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = (Button) ViewBindingFinder.findChildView(id, rootView);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.titles;
      LinearLayout titles = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (titles == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws ClassCastException.
      return new ItemLayoutPermissionDialogBinding((CardView) rootView, btnNo, btnYes, titles,
          tvExit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
