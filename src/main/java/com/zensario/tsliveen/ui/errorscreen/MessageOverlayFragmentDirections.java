/*
 * Gives the message overlay screen its navigation actions. All but one method delegate unchanged
 * to MainGraphDirections, which exposes the graph-wide actions through this screen's own
 * directions class with the same parameters and return types. The one local action leads from the
 * overlay to the landing screen.
 */
package com.zensario.tsliveen.ui.errorscreen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.zensario.tsliveen.R;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class MessageOverlayFragmentDirections {
  /**
   * The constructor is private and no method here calls it, so the class only serves its static
   * methods.
   */
  private MessageOverlayFragmentDirections() {
  }

  /**
   * Returns plain NavDirections, so this action has no typed argument class to fill.
   */
  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }

  /**
   * All three Brightcove arguments are nullable and are passed through in the same order, so a
   * caller may leave any of them null.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo brightCoveVideoDetails, @Nullable String appModuleSchedule,
      @Nullable String brightCoveUrl) {
    return MainGraphDirections.actionGlobalBrightcoveId(brightCoveVideoDetails, appModuleSchedule, brightCoveUrl);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo brightCoveVideoDetails, @Nullable String appModuleSchedule,
      @Nullable String brightCoveUrl) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(brightCoveVideoDetails, appModuleSchedule, brightCoveUrl);
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  @NonNull
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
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
  public static NavDirections actionGlobalSchedulesId() {
    return MainGraphDirections.actionGlobalSchedulesId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  /**
   * Unlike the Brightcove actions, this one requires a non-null YouTube id.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String youtubeId) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(youtubeId);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId() {
    return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  /**
   * Builds the action straight from its resource id. ActionOnlyNavDirections carries no arguments,
   * so the landing screen receives an empty argument set.
   */
  @NonNull
  public static NavDirections actionMessageOverlayIdToLandingId() {
    return new ActionOnlyNavDirections(R.id.action_messageOverlayId_to_landingId);
  }
}
