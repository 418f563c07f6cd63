/*
 * Binds the item_layout_sound layout, whose RelativeLayout root holds a Lottie animation view, a
 * circular play button, several image views, RelativeLayout and LinearLayout containers, a
 * ProgressBar and a name TextView. Callers either use inflate, which creates the tree, or call
 * bind on a root that is already inflated; inflate ends in bind. bind resolves twenty child views
 * by id in a fixed order. It either returns an object whose public final fields all point at those
 * views, or throws naming the first id it could not find. The fields are set once in the private
 * constructor, so any change to the layout's ids or view types has to be matched in bind and in
 * the field list.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLayoutSoundBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as the layout's
   * RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CircleImageView civPlayButton;

  @NonNull
  public final ImageView ivAnimalImage;

  @NonNull
  public final ImageView ivDownload;

  /**
   * ivDownloaded, ivFavorites, ivSet and ivShared are RelativeLayout containers, separate from the
   * ImageView fields ivDownload, ivFavorite and ivShare; bind casts each lookup to exactly these
   * types.
   */
  @NonNull
  public final RelativeLayout ivDownloaded;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final RelativeLayout ivFavorites;

  @NonNull
  public final RelativeLayout ivSet;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout ivShared;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llContactRingtone;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llRingtone;

  @NonNull
  public final LinearLayout llSoundDialog;

  @NonNull
  public final RelativeLayout rlFunctionShow;

  @NonNull
  public final RelativeLayout rlPlay;

  /**
   * Looked up under R.id.rlProgessBar and cast to ProgressBar, so the spelling has to match the
   * layout id.
   */
  @NonNull
  public final ProgressBar rlProgessBar;

  @NonNull
  public final RelativeLayout rlSoundWave;

  @NonNull
  public final TextView tvAnimalName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemLayoutSoundBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CircleImageView civPlayButton,
      @NonNull ImageView ivAnimalImage, @NonNull ImageView ivDownload,
      @NonNull RelativeLayout ivDownloaded, @NonNull ImageView ivFavorite,
      @NonNull RelativeLayout ivFavorites, @NonNull RelativeLayout ivSet,
      @NonNull ImageView ivShare, @NonNull RelativeLayout ivShared, @NonNull LinearLayout llAlarm,
      @NonNull LinearLayout llContactRingtone, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llRingtone, @NonNull LinearLayout llSoundDialog,
      @NonNull RelativeLayout rlFunctionShow, @NonNull RelativeLayout rlPlay,
      @NonNull ProgressBar rlProgessBar, @NonNull RelativeLayout rlSoundWave,
      @NonNull TextView tvAnimalName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.civPlayButton = civPlayButton;
    this.ivAnimalImage = ivAnimalImage;
    this.ivDownload = ivDownload;
    this.ivDownloaded = ivDownloaded;
    this.ivFavorite = ivFavorite;
    this.ivFavorites = ivFavorites;
    this.ivSet = ivSet;
    this.ivShare = ivShare;
    this.ivShared = ivShared;
    this.llAlarm = llAlarm;
    this.llContactRingtone = llContactRingtone;
    this.llNotification = llNotification;
    this.llRingtone = llRingtone;
    this.llSoundDialog = llSoundDialog;
    this.rlFunctionShow = rlFunctionShow;
    this.rlPlay = rlPlay;
    this.rlProgessBar = rlProgessBar;
    this.rlSoundWave = rlSoundWave;
    this.tvAnimalName = tvAnimalName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent layout params
    // and stays outside any view hierarchy until the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the inflater returns the inflated root
    // itself; with true, LayoutInflater would return parent instead, and bind would get the wrong
    // view.
    View root = inflater.inflate(R.layout.item_layout_sound, parent, false);
    // attachToParent true requires a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSoundBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a null result breaks out of this labeled
    // block, the code after it knows which view was missing; the constructor is reached only when
    // all twenty lookups succeed.
    missingId: {
      // The layout id is animation_view while the field is animationView; lookups follow the
      // layout's spelling, not the field names.
      id = R.id.animation_view;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindingFinder.findChildView(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.civPlayButton;
      CircleImageView civPlayButton =
          (CircleImageView) ViewBindingFinder.findChildView(id, rootView);
      if (civPlayButton == null) {
        break missingId;
      }

      id = R.id.ivAnimalImage;
      ImageView ivAnimalImage = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivAnimalImage == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivDownloaded;
      RelativeLayout ivDownloaded =
          (RelativeLayout) ViewBindingFinder.findChildView(id, rootView);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivFavorites;
      RelativeLayout ivFavorites =
          (RelativeLayout) ViewBindingFinder.findChildView(id, rootView);
      if (ivFavorites == null) {
        break missingId;
      }

      id = R.id.ivSet;
      RelativeLayout ivSet = (RelativeLayout) ViewBindingFinder.findChildView(id, rootView);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShared;
      RelativeLayout ivShared = (RelativeLayout) ViewBindingFinder.findChildView(id, rootView);
      if (ivShared == null) {
        break missingId;
      }

      id = R.id.llAlarm;
      LinearLayout llAlarm = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.llContactRingtone;
      LinearLayout llContactRingtone =
          (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (llContactRingtone == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification =
          (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llRingtone;
      LinearLayout llRingtone = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (llRingtone == null) {
        break missingId;
      }

      id = R.id.llSoundDialog;
      LinearLayout llSoundDialog =
          (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (llSoundDialog == null) {
        break missingId;
      }

      id = R.id.rlFunctionShow;
      RelativeLayout rlFunctionShow =
          (RelativeLayout) ViewBindingFinder.findChildView(id, rootView);
      if (rlFunctionShow == null) {
        break missingId;
      }

      id = R.id.rlPlay;
      RelativeLayout rlPlay = (RelativeLayout) ViewBindingFinder.findChildView(id, rootView);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rlProgessBar;
      ProgressBar rlProgessBar = (ProgressBar) ViewBindingFinder.findChildView(id, rootView);
      if (rlProgessBar == null) {
        break missingId;
      }

      id = R.id.rlSoundWave;
      RelativeLayout rlSoundWave =
          (RelativeLayout) ViewBindingFinder.findChildView(id, rootView);
      if (rlSoundWave == null) {
        break missingId;
      }

      id = R.id.tvAnimalName;
      TextView tvAnimalName = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvAnimalName == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if bind gets a root of
      // another type, even after every child lookup has passed.
      return new ItemLayoutSoundBinding((RelativeLayout) rootView, animationView, civPlayButton,
          ivAnimalImage, ivDownload, ivDownloaded, ivFavorite, ivFavorites, ivSet, ivShare,
          ivShared, llAlarm, llContactRingtone, llNotification, llRingtone, llSoundDialog,
          rlFunctionShow, rlPlay, rlProgessBar, rlSoundWave, tvAnimalName);
    }
    // For example, if the seven lookups before ivSet succeed and ivSet is absent, id still holds
    // R.id.ivSet, and getResourceName turns it into the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as a NullPointerException rather than as a null field, so callers
    // never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
