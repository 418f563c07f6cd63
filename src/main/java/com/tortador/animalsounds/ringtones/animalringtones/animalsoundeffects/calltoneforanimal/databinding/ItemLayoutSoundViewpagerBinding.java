/*
 * Binds the item_layout_sound_viewpager layout, a RelativeLayout root holding one ImageView and
 * one ProgressBar. inflate creates the tree and passes its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves SoundImage and then progress by id and throws
 * naming the first one missing, so a returned binding always has both fields set.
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

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class ItemLayoutSoundViewpagerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView SoundImage;

  @NonNull
  public final ProgressBar progress;

  private ItemLayoutSoundViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView SoundImage, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.SoundImage = SoundImage;
    this.progress = progress;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSoundViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSoundViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated root itself; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_layout_sound_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSoundViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.SoundImage;
      ImageView SoundImage = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (SoundImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindingFinder.findChildView(id, rootView);
      if (progress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemLayoutSoundViewpagerBinding((RelativeLayout) rootView, SoundImage, progress);
    }
    // If SoundImage is absent, id is still R.id.SoundImage here and progress is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
