/*
 * Lists the navigation actions available from the episode details screen. Each method only
 * forwards to the same-named method in MainGraphDirections, so the returned objects and their
 * arguments are the main graph's global actions, unchanged. The class holds no state, and its
 * private constructor keeps it from being instantiated.
 */
package com.zensario.tsliveen.ui.podcasts;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;

public class PodcastEpisodeDetailsFragmentDirections {
  private PodcastEpisodeDetailsFragmentDirections() {
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalRecentlyPlayedId actionGlobalRecentlyPlayedId(
      @NonNull String caller, @NonNull String avTechJson) {
    // Both strings are passed through as given; any handling of them happens in
    // MainGraphDirections.
    return MainGraphDirections.actionGlobalRecentlyPlayedId(caller, avTechJson);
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
  public static MainGraphDirections.ActionGlobalPodcastsId actionGlobalPodcastsId() {
    // Returns the MainGraphDirections subtype rather than plain NavDirections, so a caller can use
    // whatever that type adds before navigating.
    return MainGraphDirections.actionGlobalPodcastsId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalFullscreenPlayerId actionGlobalFullscreenPlayerId(
      ) {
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
  public static NavDirections actionGlobalSleepTimerId() {
    return MainGraphDirections.actionGlobalSleepTimerId();
  }
}
