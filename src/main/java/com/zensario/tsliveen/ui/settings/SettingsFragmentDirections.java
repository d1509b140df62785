/*
 * Collects the navigation actions available from the settings screen as static methods that return
 * NavDirections objects. Global actions delegate to MainGraphDirections, so their destination ids
 * and argument handling come from there. Actions local to settings wrap a single resource id in
 * ActionOnlyNavDirections, which carries no arguments. The private constructor keeps this a static
 * holder that outside code cannot instantiate.
 */
package com.zensario.tsliveen.ui.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.zensario.tsliveen.R;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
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
  public static NavDirections actionGlobalSchedulesId() {
    return MainGraphDirections.actionGlobalSchedulesId();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsId() {
    return MainGraphDirections.actionGlobalSettingsId();
  }

  @NonNull
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
  }

  /**
   * Each call returns a new ActionOnlyNavDirections holding only the action id. Navigating with it
   * passes an empty argument bundle.
   */
  @NonNull
  public static NavDirections actionSettingsIdToAccountDeletionId() {
    return new ActionOnlyNavDirections(R.id.action_settingsId_to_accountDeletionId);
  }

  @NonNull
  public static NavDirections actionSettingsIdToAlexaLinkingFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsId_to_alexaLinkingFragment);
  }

  @NonNull
  public static NavDirections actionSettingsIdToLandingId() {
    return new ActionOnlyNavDirections(R.id.action_settingsId_to_landingId);
  }

  @NonNull
  public static NavDirections actionSettingsIdToPushNotificationsId() {
    return new ActionOnlyNavDirections(R.id.action_settingsId_to_pushNotificationsId);
  }

  /**
   * This resource name is spelled action_settings_id_to_streamQualityFragment, with an underscore
   * where the sibling actions use settingsId. Renaming the action in the navigation resources must
   * match this exact identifier.
   */
  @NonNull
  public static NavDirections actionSettingsIdToStreamQualityFragment() {
    return new ActionOnlyNavDirections(R.id.action_settings_id_to_streamQualityFragment);
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }

  /**
   * Returns MainGraphDirections' own typed class rather than plain NavDirections. All three
   * arguments are nullable and are forwarded untouched, so a null video, origin screen or title
   * reaches the destination as null.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo data, @Nullable String fromScreen, @Nullable String audioTitle) {
    return MainGraphDirections.actionGlobalBrightcoveId(data, fromScreen, audioTitle);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo data, @Nullable String url, @Nullable String fromScreen) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(data, url, fromScreen);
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

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  /**
   * videoId is the only argument in this class marked NonNull, so callers must supply a real id
   * before navigating to the YouTube player.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String videoId) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(videoId);
  }
}
