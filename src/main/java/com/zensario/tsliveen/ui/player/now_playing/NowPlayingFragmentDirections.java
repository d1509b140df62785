/*
 * Lists the navigation actions available from the now-playing screen as static methods, each
 * forwarding unchanged to the same-named method on MainGraphDirections. No destinations or
 * arguments are defined here. The set of actions is the same as the minibar screen's, since both
 * only re-export the main graph's global actions. Return types mirror MainGraphDirections, so
 * callers get either plain NavDirections or its nested action classes to pass to a navigation
 * controller.
 */
package com.zensario.tsliveen.ui.player.now_playing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

public class NowPlayingFragmentDirections {

    /**
     * There are no instances; the class is only a namespace for its static methods.
     */
    private NowPlayingFragmentDirections() {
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
    public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
        return MainGraphDirections.actionGlobalMessageOverlayId();
    }

    /**
     * The non-null videoId is the only argument of the YouTube player action and is forwarded as
     * is.
     */
    @NonNull
    public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
        @NonNull String videoId) {
        return MainGraphDirections.actionGlobalYoutubePlayerId(videoId);
    }

    /**
     * video, videoUrl and videoId may all be null, and they reach MainGraphDirections in this
     * order.
     */
    @NonNull
    public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
        @Nullable BrightCoveVideo video, @Nullable String videoUrl, @Nullable String videoId) {
        return MainGraphDirections.actionGlobalBrightcoveId(video, videoUrl, videoId);
    }

    /**
     * Takes the same three nullable inputs as actionGlobalBrightcoveId but yields the distinct
     * ActionGlobalBrightcoveUrlId type.
     */
    @NonNull
    public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
        @Nullable BrightCoveVideo video, @Nullable String videoUrl, @Nullable String videoId) {
        return MainGraphDirections.actionGlobalBrightcoveUrlId(video, videoUrl, videoId);
    }

    @NonNull
    public static NavDirections actionGlobalSponsorFragment() {
        return MainGraphDirections.actionGlobalSponsorFragment();
    }

    @NonNull
    public static NavDirections actionGlobalSettingsId() {
        return MainGraphDirections.actionGlobalSettingsId();
    }

    @NonNull
    public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId() {
        return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
    }

    @NonNull
    public static NavDirections actionGlobalListenLiveId() {
        return MainGraphDirections.actionGlobalListenLiveId();
    }

    @NonNull
    public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
        return MainGraphDirections.actionGlobalVideoId();
    }

    @NonNull
    public static NavDirections actionGlobalPushNotificationsId() {
        return MainGraphDirections.actionGlobalPushNotificationsId();
    }

    /**
     * Despite the different prefix, this is a plain forward like the rest.
     */
    @NonNull
    public static NavDirections nativeActionGlobalFullscreenPlayerId() {
        return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
    }
}
