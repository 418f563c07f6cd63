/*
 * Binds the activity_wall_paper_slider layout, whose root is a ConstraintLayout. bind finds a
 * LinearLayout adsLayout, four ImageViews (ivBack, ivDownload, ivSet and ivShare) and a ViewPager2
 * by id. viewPagerLayout is not a child: it is the root itself, so that field and getRoot return
 * the same object. Both inflate overloads route through bind, so every entry point checks the same
 * views, and the first missing one ends bind with an exception naming it.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class ActivityWallPaperSliderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout viewPagerLayout;

  private ActivityWallPaperSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull ImageView ivBack, @NonNull ImageView ivDownload,
      @NonNull ImageView ivSet, @NonNull ImageView ivShare, @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout viewPagerLayout) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivSet = ivSet;
    this.ivShare = ivShare;
    this.viewPager = viewPager;
    this.viewPagerLayout = viewPagerLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallPaperSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallPaperSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives the root parent's layout params without adding it. The
    // explicit addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wall_paper_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallPaperSliderBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Lookups run as adsLayout, ivBack, ivDownload, ivSet, ivShare, then viewPager. Four of them
    // share the ImageView cast, so only the id decides which field each view is stored in.
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = (LinearLayout) ViewBindingFinder.findChildView(R.id.adsLayout, rootView);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildView(R.id.ivBack, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = (ImageView) ViewBindingFinder.findChildView(R.id.ivDownload, rootView);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = (ImageView) ViewBindingFinder.findChildView(R.id.ivSet, rootView);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewBindingFinder.findChildView(R.id.ivShare, rootView);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindingFinder.findChildView(R.id.viewPager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // viewPagerLayout needs no lookup and leaves id untouched, so it can never be reported as
      // missing. It is the same root object passed as the first constructor argument, and it fails
      // the same ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout viewPagerLayout = (ConstraintLayout) rootView;

      return new ActivityWallPaperSliderBinding((ConstraintLayout) rootView, adsLayout, ivBack,
          ivDownload, ivSet, ivShare, viewPager, viewPagerLayout);
    }
    // For example, if ivSet is missing, ivShare and viewPager are never searched. The message then
    // ends in id/ivSet, taken from the package:type/entry name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
