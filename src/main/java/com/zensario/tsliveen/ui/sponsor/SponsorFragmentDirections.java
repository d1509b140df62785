/*
 * Exposes the navigation actions reachable from the sponsor screen as static methods, each
 * forwarding unchanged to the matching static factory on MainGraphDirections. The caller gets back
 * whatever NavDirections object the main graph builds for that action. No state is kept, so calls
 * can be made in any order and from anywhere. Arguments, including the nulls the Brightcove
 * actions accept, reach MainGraphDirections exactly as given.
 */
package com.zensario.tsliveen.ui.sponsor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class SponsorFragmentDirections {
  /**
   * Private so the class is never instantiated; it is used only through its static methods.
   */
  private SponsorFragmentDirections() {
  }

  /**
   * Video, account id and player id may all be null and are handed on in the same order. The
   * result is the main graph's typed action rather than plain NavDirections, so callers can still
   * reach that type's own members.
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
   * Takes no arguments, yet it returns a typed action class rather than plain NavDirections.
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
   * Unlike the Brightcove actions, the YouTube id is marked non-null, so callers are expected to
   * always supply one.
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
