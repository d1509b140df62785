/*
 * Gives the native schedules fragment a set of navigation actions it can pass to a NavController,
 * each one forwarding to the matching global action on MainGraphDirections with the same
 * arguments. The class holds no state and cannot be instantiated, so callers use only the static
 * methods, and the returned objects carry the destination together with any arguments.
 */
package com.zensario.tsliveen.ui.schedule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class SchedulesFragmentNativeDirections {
  /**
   * The private constructor keeps the class a plain holder of static actions.
   */
  private SchedulesFragmentNativeDirections() {
  }

  /**
   * All three arguments may be null and pass through unchanged; the result keeps the graph's own
   * action type rather than plain NavDirections.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo videoURL, @Nullable String page, @Nullable String section) {
    return MainGraphDirections.actionGlobalBrightcoveId(videoURL, page, section);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo brightcoveVideoURL, @Nullable String page,
      @Nullable String section) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(brightcoveVideoURL, page, section);
  }

  /**
   * Actions that take no arguments return plain NavDirections, while those that return a nested
   * MainGraphDirections type hand that type back to the caller.
   */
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
   * Unlike the video actions above, this URL is marked non-null, so callers must supply one.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String videoUrl) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(videoUrl);
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }
}
