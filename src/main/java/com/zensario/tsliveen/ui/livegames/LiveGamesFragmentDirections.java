/*
 * Exposes the navigation actions defined for the whole main graph under the live games screen's
 * name. Each method forwards straight to the matching MainGraphDirections factory with its
 * arguments unchanged. The returned directions, and any arguments they carry, are therefore
 * defined by MainGraphDirections.
 */
package com.zensario.tsliveen.ui.livegames;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

/**
 * The private constructor stops instantiation; the class only groups static methods.
 */
public class LiveGamesFragmentDirections {
  private LiveGamesFragmentDirections() {
  }

  /**
   * Returns the specific action type declared in MainGraphDirections rather than plain
   * NavDirections, so the members of that type stay reachable to the caller.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  /**
   * Passes the non-null YouTube id on exactly as given.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String youtubeId) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(youtubeId);
  }

  @NonNull
  public static NavDirections actionGlobalSchedulesId() {
    return MainGraphDirections.actionGlobalSchedulesId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId(
      ) {
    return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
  }

  @NonNull
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  /**
   * All three arguments may be null and are passed on as given. The method below takes the same
   * three arguments but targets a different global action.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo video, @Nullable String featureTitle,
      @Nullable String featureDescription) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(video, featureTitle, featureDescription);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo video, @Nullable String featureTitle,
      @Nullable String featureDescription) {
    return MainGraphDirections.actionGlobalBrightcoveId(video, featureTitle, featureDescription);
  }

  @NonNull
  public static NavDirections actionGlobalSettingsId() {
    return MainGraphDirections.actionGlobalSettingsId();
  }
}
