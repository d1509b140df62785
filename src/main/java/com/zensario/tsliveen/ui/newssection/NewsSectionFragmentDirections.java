/*
 * Static entry points for the navigation actions reachable from the news section screen. Each
 * method returns the directions object built by the MainGraphDirections method of the same name,
 * unchanged. Actions that carry arguments return the typed MainGraphDirections class, and the
 * argument-free ones return the plain NavDirections interface.
 */
package com.zensario.tsliveen.ui.newssection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class NewsSectionFragmentDirections {
  /**
   * Private, so the class is never instantiated; every member is static.
   */
  private NewsSectionFragmentDirections() {
  }

  /**
   * All three arguments are nullable and are passed on as given, so any null handling or
   * defaulting rests with MainGraphDirections.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(@Nullable
      BrightCoveVideo brightCoveVideo, @Nullable String hlsUrl, @Nullable String videoTitle) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(brightCoveVideo, hlsUrl, videoTitle);
  }

  /**
   * Same shape as the URL variant above: three nullable values passed through in order, with no
   * checks here.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(@Nullable BrightCoveVideo video,
      @Nullable String source, @Nullable String title) {
    return MainGraphDirections.actionGlobalBrightcoveId(video, source, title);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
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
   * The video id is the one non-null argument in this class, yet this method does no null check of
   * its own before passing it on.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(@NonNull String videoId) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(videoId);
  }

  /**
   * From here down the methods take no arguments and return the plain NavDirections interface
   * rather than a typed action class.
   */
  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  @NonNull
  public static NavDirections actionGlobalSchedulesId() {
    return MainGraphDirections.actionGlobalSchedulesId();
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsId() {
    return MainGraphDirections.actionGlobalSettingsId();
  }

  @NonNull
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
  }
}
