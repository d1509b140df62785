/*
 * Binds the now-playing layout to typed references for its close button, its RecyclerView and its
 * recently played header. Both inflate variants end in bind, which finds each of the three
 * children by ID and throws NullPointerException naming the first absent one, so a returned
 * binding has every field set.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zensario.tsliveen.R;

public final class FragmentNowPlayingBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final RecyclerView nowPlayingRv;

  @NonNull
  public final AppCompatTextView recentlyPlayedHeader;

  private FragmentNowPlayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull RecyclerView nowPlayingRv,
      @NonNull AppCompatTextView recentlyPlayedHeader) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nowPlayingRv = nowPlayingRv;
    this.recentlyPlayedHeader = recentlyPlayedHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only supplies layout params, and attachment, if
    // requested, follows.
    View root = inflater.inflate(R.layout.fragment_now_playing, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNowPlayingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close_button, now_playing_rv, recently_played_header. If
    // now_playing_rv is missing, id still equals R.id.now_playing_rv when the block exits, and the
    // header is never looked up.
    missingId: {
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.now_playing_rv;
      RecyclerView nowPlayingRv = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingRv == null) {
        break missingId;
      }

      id = R.id.recently_played_header;
      AppCompatTextView recentlyPlayedHeader = ViewBindings.findChildViewById(rootView, id);
      if (recentlyPlayedHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNowPlayingBinding((ConstraintLayout) rootView, closeButton, nowPlayingRv,
          recentlyPlayedHeader);
    }
    // Converts the failed numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
