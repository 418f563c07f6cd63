/*
 * Binds the activity_splash layout. inflate inflates it, with an optional parent, and bind looks
 * up the CardView, the ImageView and the ProgressBar beneath the RelativeLayout root, storing all
 * three with the root. A missing view stops bind with a NullPointerException naming that view's
 * resource.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class ActivitySplashBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView civIcon;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull CardView civIcon,
      @NonNull ImageView ivAppIcon, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.civIcon = civIcon;
    this.ivAppIcon = ivAppIcon;
    this.progressBar = progressBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false means parent only supplies layout params during inflation. The root is added by
    // hand next, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // The three lookups run in order, and any null breaks out with id set to that view. For
    // example, if civIcon is found but ivAppIcon is null, id is R.id.ivAppIcon and progressBar is
    // never searched.
    missingId: {
      id = R.id.civIcon;
      CardView civIcon = (CardView) ViewBindingFinder.findChildView(R.id.civIcon, rootView);
      if (civIcon == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = (ImageView) ViewBindingFinder.findChildView(R.id.ivAppIcon, rootView);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindingFinder.findChildView(R.id.progressBar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, civIcon, ivAppIcon, progressBar);
    }
    // The message carries the full package:type/entry name from getResourceName, so it identifies
    // the package as well as the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
