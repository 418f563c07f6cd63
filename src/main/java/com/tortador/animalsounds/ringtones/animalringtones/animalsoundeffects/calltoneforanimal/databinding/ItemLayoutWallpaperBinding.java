/*
 * Binds the item_layout_wallpaper layout, whose ConstraintLayout root holds a CardView, a
 * ProgressBar and a RoundedImageView. Both inflate overloads create the tree and end in bind,
 * which callers can also use directly on an existing root. bind looks up the three children by id
 * in order and returns a binding only when all are present; otherwise it throws an exception
 * naming the missing one.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLayoutWallpaperBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RoundedImageView rivImage;

  private ItemLayoutWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvVideo,
      @NonNull ProgressBar loadingProgress, @NonNull RoundedImageView rivImage) {
    this.rootView = rootView;
    this.cvVideo = cvVideo;
    this.loadingProgress = loadingProgress;
    this.rivImage = rivImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the return value is always the layout root rather
    // than parent; bind then casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_layout_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvVideo;
      CardView cvVideo = (CardView) ViewBindingFinder.findChildView(id, rootView);
      if (cvVideo == null) {
        break missingId;
      }

      // The layout id is loading_progress while the field is loadingProgress, and the lookup must
      // use the layout's spelling.
      id = R.id.loading_progress;
      ProgressBar loadingProgress =
          (ProgressBar) ViewBindingFinder.findChildView(id, rootView);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rivImage;
      RoundedImageView rivImage =
          (RoundedImageView) ViewBindingFinder.findChildView(id, rootView);
      if (rivImage == null) {
        break missingId;
      }

      return new ItemLayoutWallpaperBinding((ConstraintLayout) rootView, cvVideo, loadingProgress,
          rivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
