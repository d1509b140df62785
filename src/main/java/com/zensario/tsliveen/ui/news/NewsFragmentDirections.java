/*
 * Gives the news screen navigation directions for actions defined on the main graph. Each static
 * method delegates to the matching MainGraphDirections method and returns its result unchanged, so
 * the news screen and the main graph share one definition of every destination.
 */
package com.zensario.tsliveen.ui.news;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;

public class NewsFragmentDirections {
  /**
   * The private constructor keeps this a static holder that cannot be instantiated.
   */
  private NewsFragmentDirections() {
  }

  /**
   * Returns the concrete ActionGlobalVideoId type rather than NavDirections, so the caller sees
   * whatever that type declares.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId(
      ) {
    return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsId() {
    return MainGraphDirections.actionGlobalSettingsId();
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
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }
}
