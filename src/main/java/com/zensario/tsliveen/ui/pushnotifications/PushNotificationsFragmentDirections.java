/*
 * Provides the push notifications screen with static factory methods for navigation actions. Each
 * method forwards to the method of the same name on MainGraphDirections and returns its result
 * unchanged, with its arguments in the same order. The result is a NavDirections value, or a more
 * specific action type, that navigation code can hand to a NavController. The class holds no
 * state, so the methods can be called in any order and as often as needed.
 */
package com.zensario.tsliveen.ui.pushnotifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class PushNotificationsFragmentDirections {
  /**
   * The private constructor blocks instantiation, because the class only groups static forwarding
   * methods.
   */
  private PushNotificationsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsId() {
    return MainGraphDirections.actionGlobalSettingsId();
  }

  /**
   * The video id is declared non-null and is passed through without a check, so any null guarding
   * has to happen before this call.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String videoId) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(videoId);
  }

  /**
   * This method returns the concrete action class rather than plain NavDirections, so callers keep
   * access to whatever that type offers beyond the interface.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId(
      ) {
    return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  @NonNull
  public static NavDirections actionGlobalSchedulesId() {
    return MainGraphDirections.actionGlobalSchedulesId();
  }

  /**
   * All three arguments may be null and are forwarded in the same order: video, URL, then title.
   * Swapping the two String arguments would still compile, so callers must keep that order
   * themselves.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo video, @Nullable String videoUrl, @Nullable String videoTitle) {
    return MainGraphDirections.actionGlobalBrightcoveId(video, videoUrl, videoTitle);
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  /**
   * The parameter list matches the Brightcove action above, but this method asks
   * MainGraphDirections for a different action.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo video, @Nullable String videoUrl, @Nullable String videoTitle) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(video, videoUrl, videoTitle);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }
}
