/*
 * Lists the navigation actions reachable from the player screen. Each static method forwards to
 * the method of the same name on MainGraphDirections with the same arguments and returns that
 * result unchanged. Destinations and argument handling therefore all live in MainGraphDirections.
 */
package com.zensario.tsliveen.ui.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class PlayerActivityDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private PlayerActivityDirections() {
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId(
      ) {
    return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
  }

  /**
   * Returns plain NavDirections, unlike the two actions above, whose nested return types come from
   * MainGraphDirections.
   */
  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }

  @NonNull
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsId() {
    return MainGraphDirections.actionGlobalSettingsId();
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId(
      ) {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String videoId) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(videoId);
  }

  /**
   * All three arguments may be null and are passed through untouched.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo video, @Nullable String videoTitle, @Nullable String tag) {
    return MainGraphDirections.actionGlobalBrightcoveId(video, videoTitle, tag);
  }

  @NonNull
  public static NavDirections actionGlobalSchedulesId() {
    return MainGraphDirections.actionGlobalSchedulesId();
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  /**
   * Takes the same three nullable arguments as the action above, but forwards them to a different
   * action.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId
      actionGlobalBrightcoveUrlId(@Nullable BrightCoveVideo video, @Nullable String videoTitle,
      @Nullable String tag) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(video, videoTitle, tag);
  }
}
