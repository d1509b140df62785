/*
 * Wraps the activity_main layout, holding typed references to its ConstraintLayout root and four
 * required child views. Callers either use one of the inflate methods, both of which end in bind,
 * or pass an already inflated view to bind directly. bind checks that every required id exists
 * below the root and fails fast on the first missing one, so no field is ever null once an
 * instance exists.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zensario.tsliveen.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBarSeparator;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView minibarFragment;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Only bind calls this, after every view has been found, so each argument is non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBarSeparator,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView minibarFragment,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomBarSeparator = bottomBarSeparator;
    this.bottomNavigation = bottomNavigation;
    this.minibarFragment = minibarFragment;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the explicit addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Views are checked in a fixed order, starting with bottom_bar_separator, so when several are
    // missing only the first is reported.
    missingId: {
      id = R.id.bottom_bar_separator;
      View bottomBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.minibar_fragment;
      FragmentContainerView minibarFragment = ViewBindings.findChildViewById(rootView, id);
      if (minibarFragment == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomBarSeparator,
          bottomNavigation, minibarFragment, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
