/*
 * Gives the recently played screen static shortcuts to the navigation graph's global actions, each
 * forwarding unchanged to the matching MainGraphDirections method and holding no state of its own.
 * The private constructor keeps the class from being instantiated.
 */
package com.zensario.tsliveen.ui.recentlyplayed;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;

public class RecentlyPlayedFragmentDirections {
  private RecentlyPlayedFragmentDirections() {
  }

  /**
   * The only action here that takes arguments; both IDs are passed straight through, in the same
   * order, to MainGraphDirections.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalRecentlyPlayedId actionGlobalRecentlyPlayedId(@NonNull String theaterId,
      @NonNull String screenId) {
    return MainGraphDirections.actionGlobalRecentlyPlayedId(theaterId, screenId);
  }

  /**
   * The argument-free actions return either plain NavDirections or a MainGraphDirections type,
   * matching what each delegated method returns.
   */
  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalFullscreenPlayerId actionGlobalFullscreenPlayerId() {
    return MainGraphDirections.actionGlobalFullscreenPlayerId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsId actionGlobalPodcastsId() {
    return MainGraphDirections.actionGlobalPodcastsId();
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }

  @NonNull
  public static NavDirections actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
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
  public static NavDirections actionGlobalSleepTimerId() {
    return MainGraphDirections.actionGlobalSleepTimerId();
  }
}
