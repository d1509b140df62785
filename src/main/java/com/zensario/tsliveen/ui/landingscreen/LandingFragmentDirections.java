/*
 * Lists the navigation actions the landing screen can start. One action, the move to the
 * listen-live screen, belongs to this screen alone and is built here from its resource ID. Every
 * other method forwards to the same-named factory in MainGraphDirections, which supplies its ID
 * and arguments. The class has no state and no instances.
 */
package com.zensario.tsliveen.ui.landingscreen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.zensario.tsliveen.R;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class LandingFragmentDirections {
  /**
   * Private constructor, so only the static methods can be used.
   */
  private LandingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLandingIdToListenLiveId() {
    // ActionOnlyNavDirections holds just the action ID and gives an empty argument bundle, so this
    // action carries no arguments. The ID must exist in the R class or the file will not compile.
    return new ActionOnlyNavDirections(R.id.action_landingId_to_listenLiveId);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    // From here down, each method returns the shared global action unchanged, just as the other
    // direction classes here do, so any of these screens can start the same destinations.
    return MainGraphDirections.actionGlobalVideoId();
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
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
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
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo brightCoveVideo, @Nullable String title,
      @Nullable String description) {
    // The nullable video, title and description pass through unchecked.
    return MainGraphDirections.actionGlobalBrightcoveUrlId(brightCoveVideo, title, description);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo brightCoveVideo, @Nullable String title,
      @Nullable String description) {
    return MainGraphDirections.actionGlobalBrightcoveId(brightCoveVideo, title, description);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String youtubeVideoId) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(youtubeVideoId);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId(
      ) {
    return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
  }
}
