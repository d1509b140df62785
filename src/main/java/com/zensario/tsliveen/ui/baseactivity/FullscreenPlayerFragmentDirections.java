/*
 * Exposes the navigation graph's global actions from the fullscreen player screen by forwarding
 * each call to the factory of the same name in MainGraphDirections, with no logic of its own. The
 * private constructor keeps the class a holder of static methods only.
 */
package com.zensario.tsliveen.ui.baseactivity;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;

public class FullscreenPlayerFragmentDirections {
  private FullscreenPlayerFragmentDirections() {
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalFullscreenPlayerId actionGlobalFullscreenPlayerId() {
    return MainGraphDirections.actionGlobalFullscreenPlayerId();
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
  public static MainGraphDirections.ActionGlobalPodcastsId actionGlobalPodcastsId() {
    return MainGraphDirections.actionGlobalPodcastsId();
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalRecentlyPlayedId actionGlobalRecentlyPlayedId(
      @NonNull String contentId, @NonNull String contentType) {
    return MainGraphDirections.actionGlobalRecentlyPlayedId(contentId, contentType);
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

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }
}
