/*
 * Exposes global navigation actions of the main graph to the account deletion screen. Each static
 * method forwards to the method of the same name in MainGraphDirections. The no-argument methods
 * return that result unchanged. The YouTube method and the two Brightcove methods pass their
 * arguments straight through. Nothing is stored or checked here, so any argument rules are left to
 * MainGraphDirections.
 */
package com.zensario.tsliveen.ui.accountdeletion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class AccountDeletionFragmentDirections {
  /**
   * The constructor is private because the class is only a holder of static methods and is never
   * instantiated.
   */
  private AccountDeletionFragmentDirections() {
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }

  @NonNull
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
  }

  /**
   * youtubeVideoId is marked non-null but is forwarded here without any check.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String youtubeVideoId) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(youtubeVideoId);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  /**
   * All three arguments may be null and are passed in the same order to MainGraphDirections.
   * actionGlobalBrightcoveId below takes the same three values.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo brightcoveVideo, @Nullable String title,
      @Nullable String shortDescription) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(brightcoveVideo, title, shortDescription);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId() {
    return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsId() {
    return MainGraphDirections.actionGlobalSettingsId();
  }

  @NonNull
  public static NavDirections actionGlobalSchedulesId() {
    return MainGraphDirections.actionGlobalSchedulesId();
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo brightcoveVideo, @Nullable String title,
      @Nullable String shortDescription) {
    return MainGraphDirections.actionGlobalBrightcoveId(brightcoveVideo, title, shortDescription);
  }
}
