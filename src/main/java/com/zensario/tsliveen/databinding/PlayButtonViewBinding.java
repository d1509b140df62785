/*
 * Gives typed access to the play_button_view layout, which holds a circular buffering indicator
 * and a play/pause image. Unlike the other inflate forms, this one always attaches the inflated
 * views to the given parent. The binding's root is that parent itself, so getRoot returns the
 * group the caller supplied.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zensario.tsliveen.R;

public final class PlayButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularProgressIndicator bufferingIndicator;

  @NonNull
  public final AppCompatImageView buttonPlayPause;

  private PlayButtonViewBinding(@NonNull View rootView,
      @NonNull CircularProgressIndicator bufferingIndicator,
      @NonNull AppCompatImageView buttonPlayPause) {
    this.rootView = rootView;
    this.bufferingIndicator = bufferingIndicator;
    this.buttonPlayPause = buttonPlayPause;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not check anything at run time, so a null parent is rejected here with
    // the message parent before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views under parent, which is why bind
    // searches parent rather than the inflater's return value.
    inflater.inflate(R.layout.play_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bufferingIndicator;
      CircularProgressIndicator bufferingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bufferingIndicator == null) {
        break missingId;
      }

      id = R.id.buttonPlayPause;
      AppCompatImageView buttonPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayPause == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View that contains both ids.
      return new PlayButtonViewBinding(rootView, bufferingIndicator, buttonPlayPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
