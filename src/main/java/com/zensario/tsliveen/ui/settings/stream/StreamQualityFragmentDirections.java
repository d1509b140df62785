/*
 * Exposes the main graph's app-wide navigation actions to the stream quality screen under its own
 * class name. Each static method passes its arguments straight to the same-named method on
 * MainGraphDirections and returns that result. The class holds no state, so every action here
 * behaves exactly like the global one it wraps.
 */
package com.zensario.tsliveen.ui.settings.stream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class StreamQualityFragmentDirections {
  /**
   * Private and empty so the class cannot be instantiated; every action is reached through the
   * static methods.
   */
  private StreamQualityFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsId() {
    return MainGraphDirections.actionGlobalSettingsId();
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }

  /**
   * Returns the specific MainGraphDirections.ActionGlobalVideoId type rather than plain
   * NavDirections, so callers keep whatever that type adds beyond the base interface. The
   * podcasts, Brightcove, YouTube and message overlay actions do the same.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId() {
    return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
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
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
  }

  /**
   * video, accountId and playerId are all nullable and are forwarded unchanged and in the same
   * order. The URL variant below takes the identical three arguments and passes them the same way.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo video, @Nullable String accountId,
      @Nullable String playerId) {
    return MainGraphDirections.actionGlobalBrightcoveId(video, accountId, playerId);
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String youtubeId) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(youtubeId);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo video, @Nullable String accountId,
      @Nullable String playerId) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(video, accountId, playerId);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }
}
