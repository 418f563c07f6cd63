/*
 * Binds the activity_permission layout with a RelativeLayout root. inflate builds the tree and
 * passes its root to bind. bind looks up seven children by id: four ConstraintLayouts (layoutAds,
 * layoutContinue, layoutPermission and toolbar), a LottieAnimationView, a SwitchCompat and a
 * TextView, and keeps them in final public fields. All four ConstraintLayouts share one cast, so
 * the field each lands in depends only on the id passed to its lookup. The constructor is reached
 * only when all seven are found; otherwise bind throws, naming the first one missing.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class ActivityPermissionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final ConstraintLayout layoutContinue;

  @NonNull
  public final ConstraintLayout layoutPermission;

  @NonNull
  public final LottieAnimationView load;

  @NonNull
  public final SwitchCompat switchPermission;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores references. bind calls it after every lookup has returned
   * non-null, which is what the NonNull fields rely on.
   */
  private ActivityPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout layoutAds, @NonNull ConstraintLayout layoutContinue,
      @NonNull ConstraintLayout layoutPermission, @NonNull LottieAnimationView load,
      @NonNull SwitchCompat switchPermission, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutAds = layoutAds;
    this.layoutContinue = layoutContinue;
    this.layoutPermission = layoutPermission;
    this.load = load;
    this.switchPermission = switchPermission;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent for layout params only. The root is added to parent
    // by hand afterward, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Lookups run in field order from layout_ads to tv_title. The first null result breaks out
    // with id still set to that view's resource, and the views after it are never searched.
    missingId: {
      id = R.id.layout_ads;
      ConstraintLayout layoutAds = (ConstraintLayout) ViewBindingFinder.findChildView(R.id.layout_ads, rootView);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_continue;
      ConstraintLayout layoutContinue = (ConstraintLayout) ViewBindingFinder.findChildView(R.id.layout_continue, rootView);
      if (layoutContinue == null) {
        break missingId;
      }

      id = R.id.layout_permission;
      ConstraintLayout layoutPermission = (ConstraintLayout) ViewBindingFinder.findChildView(R.id.layout_permission, rootView);
      if (layoutPermission == null) {
        break missingId;
      }

      id = R.id.load;
      LottieAnimationView load = (LottieAnimationView) ViewBindingFinder.findChildView(R.id.load, rootView);
      if (load == null) {
        break missingId;
      }

      id = R.id.switch_permission;
      SwitchCompat switchPermission = (SwitchCompat) ViewBindingFinder.findChildView(R.id.switch_permission, rootView);
      if (switchPermission == null) {
        break missingId;
      }

      // This uses R.id.toolbar in lowercase, a resource name distinct from R.id.toolBar, and here
      // the view is a ConstraintLayout, not a Toolbar widget.
      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindingFinder.findChildView(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindingFinder.findChildView(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((RelativeLayout) rootView, layoutAds, layoutContinue,
          layoutPermission, load, switchPermission, toolbar, tvTitle);
    }
    // For example, if switch_permission is absent, the lookups for toolbar and tv_title are
    // skipped and the message ends in id/switch_permission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
