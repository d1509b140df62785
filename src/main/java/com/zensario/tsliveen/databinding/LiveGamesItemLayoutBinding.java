/*
 * Binds one row of the live games list: team names and images, date, league, a live tag image, a
 * station image, and a PlayButtonView, laid out in a ConstraintLayout. inflate builds the
 * live_games_item_layout tree and calls bind. bind fetches ten children by id in order and returns
 * a fully populated binding, or throws naming the first id it could not find. Each field is final
 * and non-null once bind returns, so callers can use them without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;
import com.zensario.tsliveen.ui.custom_view.PlayButtonView;

public final class LiveGamesItemLayoutBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; the ten public fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView awayImage;

  @NonNull
  public final AppCompatTextView awayTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatImageView homeImage;

  @NonNull
  public final AppCompatTextView homeTextView;

  @NonNull
  public final AppCompatTextView leagueTextView;

  @NonNull
  public final AppCompatImageView liveTag;

  /**
   * Custom view class; its lookup below only succeeds if the view at play_button really is a
   * PlayButtonView.
   */
  @NonNull
  public final PlayButtonView playButton;

  @NonNull
  public final AppCompatImageView stationImage;

  @NonNull
  public final LinearLayoutCompat tagAndDateLayout;

  /**
   * Arguments follow the same order as the lookups in bind, and the constructor only stores them.
   */
  private LiveGamesItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView awayImage, @NonNull AppCompatTextView awayTextView,
      @NonNull AppCompatTextView dateTextView, @NonNull AppCompatImageView homeImage,
      @NonNull AppCompatTextView homeTextView, @NonNull AppCompatTextView leagueTextView,
      @NonNull AppCompatImageView liveTag, @NonNull PlayButtonView playButton,
      @NonNull AppCompatImageView stationImage, @NonNull LinearLayoutCompat tagAndDateLayout) {
    this.rootView = rootView;
    this.awayImage = awayImage;
    this.awayTextView = awayTextView;
    this.dateTextView = dateTextView;
    this.homeImage = homeImage;
    this.homeTextView = homeTextView;
    this.leagueTextView = leagueTextView;
    this.liveTag = liveTag;
    this.playButton = playButton;
    this.stationImage = stationImage;
    this.tagAndDateLayout = tagAndDateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGamesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves, with no parent for layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGamesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout params that fit that
    // parent. Attaching is a separate step below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.live_games_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGamesItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order; the first to return null ends the block, and id names that
    // view for the error below.
    missingId: {
      id = R.id.away_image;
      AppCompatImageView awayImage = ViewBindings.findChildViewById(rootView, id);
      if (awayImage == null) {
        break missingId;
      }

      id = R.id.away_text_view;
      AppCompatTextView awayTextView = ViewBindings.findChildViewById(rootView, id);
      if (awayTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.home_image;
      AppCompatImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.home_text_view;
      AppCompatTextView homeTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeTextView == null) {
        break missingId;
      }

      id = R.id.league_text_view;
      AppCompatTextView leagueTextView = ViewBindings.findChildViewById(rootView, id);
      if (leagueTextView == null) {
        break missingId;
      }

      id = R.id.live_tag;
      AppCompatImageView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.play_button;
      // The generic lookup result is cast to PlayButtonView at this assignment, so a view of
      // another class under play_button throws ClassCastException instead of returning null.
      PlayButtonView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.station_image;
      AppCompatImageView stationImage = ViewBindings.findChildViewById(rootView, id);
      if (stationImage == null) {
        break missingId;
      }

      id = R.id.tag_and_date_layout;
      LinearLayoutCompat tagAndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagAndDateLayout == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LiveGamesItemLayoutBinding((ConstraintLayout) rootView, awayImage, awayTextView,
          dateTextView, homeImage, homeTextView, leagueTextView, liveTag, playButton, stationImage,
          tagAndDateLayout);
    }
    // Resolves the numeric id to its resource name so the exception reads, for example,
    // com.zensario.tsliveen:id/live_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
