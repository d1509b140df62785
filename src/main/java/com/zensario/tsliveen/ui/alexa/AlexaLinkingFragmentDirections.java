/*
 * Gives the Alexa linking screen access to navigation actions. Every method passes its arguments
 * unchanged to the matching global action on MainGraphDirections and returns that result, so the
 * destinations and their arguments are defined by the main graph, not here. The class keeps no
 * state.
 */
package com.zensario.tsliveen.ui.alexa;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class AlexaLinkingFragmentDirections {
  /**
   * The constructor is private because the class only holds static methods and is never
   * instantiated.
   */
  private AlexaLinkingFragmentDirections() {
  }

  /**
   * video, episodeTitle and shareUrl may each be null. They are passed through as they are, and
   * MainGraphDirections decides what a null means for the action.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo video, @Nullable String episodeTitle, @Nullable String shareUrl) {
    return MainGraphDirections.actionGlobalBrightcoveId(video, episodeTitle, shareUrl);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo video, @Nullable String episodeTitle, @Nullable String shareUrl) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(video, episodeTitle, shareUrl);
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId(
      ) {
    return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  @NonNull
  public static NavDirections actionGlobalSchedulesId() {
    return MainGraphDirections.actionGlobalSchedulesId();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsId() {
    return MainGraphDirections.actionGlobalSettingsId();
  }

  @NonNull
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  /**
   * Unlike the Brightcove actions, id is marked non-null, so callers must always supply one.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String id) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(id);
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }
}
