/*
 * Gives the schedules screen its navigation actions by forwarding each static method unchanged to
 * the matching global action in MainGraphDirections, so it adds no destinations or arguments of
 * its own. All of its methods are static and it cannot be instantiated.
 */
package com.zensario.tsliveen.ui.schedule;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;

public class SchedulesFragmentDirections {
  /**
   * Private so the class acts only as a holder of static methods.
   */
  private SchedulesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }

  /**
   * Unlike the NavDirections-typed methods, this returns the concrete action type declared in
   * MainGraphDirections, so callers keep whatever that type offers beyond NavDirections.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId() {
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
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }
}
