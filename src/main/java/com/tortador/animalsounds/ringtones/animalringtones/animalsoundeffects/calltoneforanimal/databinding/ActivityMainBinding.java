/*
 * Binds the activity_main layout, whose root is a DrawerLayout. inflate inflates the layout and
 * passes its root to bind. bind finds the LinearLayout adsLayout, the app bar, the bottom
 * navigation, the FrameLayout, the NavigationView and the Toolbar by id. The DrawerLayout is kept
 * twice, as the private root behind getRoot and as the public drawerLayout field, because it is
 * the root view itself rather than a child found by id. Lookups run in a fixed order and stop at
 * the first missing view, which the thrown exception names.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding;

import binding.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R;

public final class ActivityMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout framLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final Toolbar toolBar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull AppBarLayout appBar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout framLayout,
      @NonNull NavigationView navigationView, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.appBar = appBar;
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.framLayout = framLayout;
    this.navigationView = navigationView;
    this.toolBar = toolBar;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater only uses parent for layout params. The manual addView below
    // is the one place the root joins parent, and it needs parent non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // id is assigned before each lookup, so breaking out of this block carries the id of the first
    // view that came back null to the error code after the block.
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = (LinearLayout) ViewBindingFinder.findChildView(R.id.adsLayout, rootView);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindingFinder.findChildView(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindingFinder.findChildView(R.id.bottomNavigationView, rootView);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // drawerLayout is taken straight from rootView, with no lookup and no id assignment, so it
      // can never be the view reported as missing. If the root is not a DrawerLayout, this cast
      // throws ClassCastException instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.framLayout;
      FrameLayout framLayout = (FrameLayout) ViewBindingFinder.findChildView(R.id.framLayout, rootView);
      if (framLayout == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = (NavigationView) ViewBindingFinder.findChildView(R.id.navigationView, rootView);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = (Toolbar) ViewBindingFinder.findChildView(R.id.toolBar, rootView);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, adsLayout, appBar,
          bottomNavigationView, drawerLayout, framLayout, navigationView, toolBar);
    }
    // For example, if bottomNavigationView is missing, the lookups for framLayout, navigationView
    // and toolBar never run. The message then ends in id/bottomNavigationView, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
