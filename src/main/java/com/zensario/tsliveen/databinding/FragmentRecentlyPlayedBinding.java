/*
 * View binding for the recently played fragment layout, whose root is itself the only bound view.
 * inflate builds the layout and passes it to bind, which wraps the root twice: once as the root
 * and once as theaterContentRootLayout.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensario.tsliveen.R;

public final class FragmentRecentlyPlayedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout theaterContentRootLayout;

  private FragmentRecentlyPlayedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout theaterContentRootLayout) {
    this.rootView = rootView;
    this.theaterContentRootLayout = theaterContentRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand when requested; requesting attachment with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_recently_played, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentlyPlayedBinding bind(@NonNull View rootView) {
    // This is the only failure check, since no child lookup is done.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root view serves as the content layout, so both fields refer to one object; a root
    // that is not a FrameLayout throws ClassCastException.
    FrameLayout theaterContentRootLayout = (FrameLayout) rootView;

    return new FragmentRecentlyPlayedBinding((FrameLayout) rootView, theaterContentRootLayout);
  }
}
