/*
 * Hands out the navigation actions the external-app screen can start by forwarding each call to
 * the static factory of the same name in MainGraphDirections. No action is defined here, so action
 * IDs, argument keys and argument checks all come from MainGraphDirections, and a change to a
 * global action there takes effect here without edits. The class holds no state and cannot be
 * instantiated, so callers use only its static methods.
 */
package com.zensario.tsliveen.ui.external;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class ExternalAppFragmentDirections {
  /**
   * Private so the class is never instantiated; it only groups the static factories below.
   */
  private ExternalAppFragmentDirections() {
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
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
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  @NonNull
  public static NavDirections actionGlobalSchedulesId() {
    return MainGraphDirections.actionGlobalSchedulesId();
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo brightCoveVideo, @Nullable String title,
      @Nullable String description) {
    // The video, title and description may each be null, and this method passes them on unchanged
    // with no check of its own.
    return MainGraphDirections.actionGlobalBrightcoveUrlId(brightCoveVideo, title, description);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo brightCoveVideo, @Nullable String title,
      @Nullable String description) {
    return MainGraphDirections.actionGlobalBrightcoveId(brightCoveVideo, title, description);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String youtubeVideoId) {
    // The video ID is declared non-null, but this method adds no check and passes it straight
    // through.
    return MainGraphDirections.actionGlobalYoutubePlayerId(youtubeVideoId);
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
}
