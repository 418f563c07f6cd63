/*
 * Binds the activity_web_view layout. inflate inflates it and bind finds the AppBarLayout, the
 * ProgressBar, the Toolbar and the WebView beneath the RelativeLayout root, holding them in final
 * fields. The binding is built only after all four lookups succeed. Otherwise bind throws with the
 * first missing view's resource name.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class ActivityWebViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent is only used for layout params during inflation. The root is
    // attached manually below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // id is set before each of the four lookups. The first null breaks out of the block carrying
    // that view's id, and the later views are not searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindingFinder.findChildView(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindingFinder.findChildView(R.id.progressBar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = (Toolbar) ViewBindingFinder.findChildView(R.id.toolBar, rootView);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindingFinder.findChildView(R.id.webView, rootView);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every lookup, so a root of another
      // type passes all four lookups and then throws ClassCastException.
      return new ActivityWebViewBinding((RelativeLayout) rootView, appBar, progressBar, toolBar,
          webView);
    }
    // For example, if webView is absent but the other three are present, the message ends in
    // id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
