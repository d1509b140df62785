/*
 * Wraps the activity_player_brightcove layout: an ad frame, a Brightcove video view and a loading
 * progress bar under a ConstraintLayout root. The inflate methods inflate the layout and pass its
 * root to bind, which resolves the three child ids in turn and throws on the first one missing.
 * The root is exposed twice, through getRoot and through the public root field, and both refer to
 * the same object.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.zensario.tsliveen.R;

public final class ActivityPlayerBrightcoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final BrightcoveExoPlayerVideoView brightcovePlayerView;

  @NonNull
  public final ProgressBar loading;

  /**
   * Same object as rootView, assigned in bind from the layout root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  private ActivityPlayerBrightcoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame,
      @NonNull BrightcoveExoPlayerVideoView brightcovePlayerView, @NonNull ProgressBar loading,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.brightcovePlayerView = brightcovePlayerView;
    this.loading = loading;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBrightcoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBrightcoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_player_brightcove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBrightcoveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order ad_frame, brightcove_player_view, loading decides which id the exception
      // names when more than one is missing.
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.brightcove_player_view;
      BrightcoveExoPlayerVideoView brightcovePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (brightcovePlayerView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // No id lookup is needed for root because it is the view passed in; the cast throws
      // ClassCastException if that view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityPlayerBrightcoveBinding((ConstraintLayout) rootView, adFrame,
          brightcovePlayerView, loading, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
