/*
 * Binds the minibar player layout, whose root is a RoundedFrameLayout, to typed references for its
 * text, image, progress and playback views. Both inflate variants inflate fragment_minibar_player
 * and hand the root to bind. bind resolves eleven children by ID in declaration order and builds
 * the holder only when every one is found. A failed lookup stops the chain, and the failing ID is
 * turned into its resource name for the thrown NullPointerException, so callers get either a fully
 * populated binding or an exception.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zensario.tsliveen.R;
import com.zensario.tsliveen.ui.custom_view.PlayButtonView;
import com.zensario.tsliveen.ui.view.RoundedFrameLayout;

public final class FragmentMinibarPlayerBinding implements ViewBinding {
  /**
   * Root view; it is a RoundedFrameLayout rather than a ConstraintLayout, so bind requires the
   * layout's top view to be that class.
   */
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final AppCompatImageView liveTag;

  @NonNull
  public final LinearLayoutCompat liveTitleLayout;

  @NonNull
  public final LinearProgressIndicator minibarProgressBar;

  /**
   * Typed as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View minibarPullUpLine;

  @NonNull
  public final AppCompatTextView minibarShowTime;

  @NonNull
  public final AppCompatTextView minibarShowTitle;

  @NonNull
  public final AppCompatTextView minibarStationTitle;

  @NonNull
  public final CardView minibarThumbnailCard;

  @NonNull
  public final AppCompatImageView minibarThumbnailImage;

  @NonNull
  public final ConstraintLayout nowPlayingLayout;

  @NonNull
  public final PlayButtonView playView;

  /**
   * Private; the only construction path is bind, after all eleven lookups have returned non-null
   * views.
   */
  private FragmentMinibarPlayerBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull AppCompatImageView liveTag, @NonNull LinearLayoutCompat liveTitleLayout,
      @NonNull LinearProgressIndicator minibarProgressBar, @NonNull View minibarPullUpLine,
      @NonNull AppCompatTextView minibarShowTime, @NonNull AppCompatTextView minibarShowTitle,
      @NonNull AppCompatTextView minibarStationTitle, @NonNull CardView minibarThumbnailCard,
      @NonNull AppCompatImageView minibarThumbnailImage, @NonNull ConstraintLayout nowPlayingLayout,
      @NonNull PlayButtonView playView) {
    this.rootView = rootView;
    this.liveTag = liveTag;
    this.liveTitleLayout = liveTitleLayout;
    this.minibarProgressBar = minibarProgressBar;
    this.minibarPullUpLine = minibarPullUpLine;
    this.minibarShowTime = minibarShowTime;
    this.minibarShowTitle = minibarShowTitle;
    this.minibarStationTitle = minibarStationTitle;
    this.minibarThumbnailCard = minibarThumbnailCard;
    this.minibarThumbnailImage = minibarThumbnailImage;
    this.nowPlayingLayout = nowPlayingLayout;
    this.playView = playView;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinibarPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinibarPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns this layout's root
    // instead of the parent; the parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_minibar_player, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinibarPlayerBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each null result breaks out with id set to the failed lookup's ID,
    // skipping all later lookups and the constructor. For example, if minibarShowTime is missing,
    // the four views before it were found, the exception names minibarShowTime, and the six views
    // after it are never looked up.
    missingId: {
      id = R.id.live_tag;
      // findChildViewById searches only the descendants of rootView, so the root itself never
      // satisfies a lookup.
      AppCompatImageView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.live_title_layout;
      LinearLayoutCompat liveTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveTitleLayout == null) {
        break missingId;
      }

      id = R.id.minibarProgressBar;
      LinearProgressIndicator minibarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (minibarProgressBar == null) {
        break missingId;
      }

      id = R.id.minibarPullUpLine;
      View minibarPullUpLine = ViewBindings.findChildViewById(rootView, id);
      if (minibarPullUpLine == null) {
        break missingId;
      }

      id = R.id.minibarShowTime;
      AppCompatTextView minibarShowTime = ViewBindings.findChildViewById(rootView, id);
      if (minibarShowTime == null) {
        break missingId;
      }

      id = R.id.minibarShowTitle;
      AppCompatTextView minibarShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (minibarShowTitle == null) {
        break missingId;
      }

      id = R.id.minibarStationTitle;
      AppCompatTextView minibarStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (minibarStationTitle == null) {
        break missingId;
      }

      id = R.id.minibar_thumbnail_card;
      CardView minibarThumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (minibarThumbnailCard == null) {
        break missingId;
      }

      id = R.id.minibar_thumbnail_image;
      AppCompatImageView minibarThumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (minibarThumbnailImage == null) {
        break missingId;
      }

      id = R.id.nowPlayingLayout;
      ConstraintLayout nowPlayingLayout = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingLayout == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayButtonView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RoundedFrameLayout.
      return new FragmentMinibarPlayerBinding((RoundedFrameLayout) rootView, liveTag,
          liveTitleLayout, minibarProgressBar, minibarPullUpLine, minibarShowTime, minibarShowTitle,
          minibarStationTitle, minibarThumbnailCard, minibarThumbnailImage, nowPlayingLayout,
          playView);
    }
    // Reached only through a break; id still holds the ID that failed, converted here to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
