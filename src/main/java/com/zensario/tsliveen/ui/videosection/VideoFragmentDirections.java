/*
 * Exposes the navigation actions available from the video screen as static methods. Each one
 * passes its arguments unchanged to the same-named factory on MainGraphDirections and returns that
 * result. No state is held, so call order does not matter. Nullable Brightcove arguments are
 * forwarded as they are, while the YouTube action requires a non-null id.
 */
package com.zensario.tsliveen.ui.videosection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class VideoFragmentDirections {
  /**
   * Private constructor keeps the class from being instantiated; all access goes through the
   * static methods.
   */
  private VideoFragmentDirections() {
  }

  /**
   * Video, account id and player id are all optional and forwarded positionally. The return type
   * is the main graph's typed Brightcove action rather than plain NavDirections.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo video, @Nullable String accountId, @Nullable String playerId) {
    return MainGraphDirections.actionGlobalBrightcoveId(video, accountId, playerId);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo video, @Nullable String accountId, @Nullable String playerId) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(video, accountId, playerId);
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

  /**
   * Has no parameters but still returns a typed action class instead of plain NavDirections.
   */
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
   * The id is annotated non-null and forwarded untouched, so callers must supply one.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String youtubeId) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(youtubeId);
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }
}
