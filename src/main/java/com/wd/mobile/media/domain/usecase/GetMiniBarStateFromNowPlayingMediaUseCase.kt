/*
 * Combines the playback state stream with the now playing media stream into a single stream of
 * MiniBarState values. A new value is worked out whenever either source emits. The
 * PlaybackStateCompat state code picks the branch. For several states the media type then decides,
 * through private helpers, between a live, an active or an unknown state. An error state is
 * reported to crash tracking before it becomes an unknown state.
 */
package com.wd.mobile.media.domain.usecase

import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_CONNECTING
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_FAST_FORWARDING
import android.support.v4.media.session.PlaybackStateCompat.STATE_NONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_REWINDING
import android.support.v4.media.session.PlaybackStateCompat.STATE_SKIPPING_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import android.util.Log
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.ext.log
import com.wd.mobile.core.ext.mediaType
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.media.domain.model.MiniBarState
import com.wd.mobile.media.util.format
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetMiniBarStateFromNowPlayingMediaUseCase @Inject constructor(
    private val getPlaybackStateUseCase: PlaybackStateUseCase,
    private val getNowPlayingUseCase: GetNowPlayingUseCase,
    private val crashlyticsTrackingUseCase: CrashlyticsTrackingUseCase
) {
    /**
     * Emit [MiniBarState] info based on playback state and now playing media source.
     */
    fun flow(): Flow<MiniBarState> {
        // combine waits until both sources have emitted at least once. After that, each new value
        // from either source is paired with the latest value of the other, so a media change alone
        // re-runs this mapping with the last known playback state.
        return combine(getPlaybackStateUseCase.observePlaybackState(), getNowPlayingUseCase.observeNowPlaying()) { playbackState, media ->
            log(Log.DEBUG, "playbackState: ${playbackState.format()}")

            // Any state code not listed below, including values outside the PlaybackStateCompat
            // constants, falls through to UnknownState.
            when (playbackState.state) {
                STATE_PLAYING -> {
                    when (media.mediaType) {
                        // Live media passes false in the isStopped position here, as other media
                        // types do through activeState.
                        MediaType.Live -> MiniBarState.ActiveState(false, media, playbackState)
                        else -> activeState(media, isStopped = false, playbackState = playbackState)
                    }
                }
                // Paused, none or stopped, and buffering all go through stateForMedia, so a paused
                // podcast and a buffering podcast produce the same ActiveState with isStopped set
                // to true.
                STATE_PAUSED -> {
                    stateForMedia(media, playbackState)
                }
                STATE_NONE,
                STATE_STOPPED -> {
                    stateForMedia(media, playbackState)
                }
                STATE_BUFFERING -> {
                    stateForMedia(media, playbackState)
                }
                STATE_REWINDING,
                STATE_CONNECTING -> {
                    // Rewinding and connecting map to LiveState whatever the media type, so a
                    // connecting podcast still yields LiveState, unlike the branches that use
                    // stateForMedia.
                    liveState(media, playbackState)
                }
                STATE_ERROR -> {
                    // This runs inside the combine transform, so it records a fresh exception on
                    // every emission while the state stays STATE_ERROR. For example, each new now
                    // playing value received during an error is reported again.
                    crashlyticsTrackingUseCase.recordException(
                        IllegalStateException("Mini bar error! state: ${playbackState}")
                    )
                    MiniBarState.UnknownState(media, playbackState)
                }
                STATE_FAST_FORWARDING,
                STATE_SKIPPING_TO_NEXT,
                STATE_SKIPPING_TO_PREVIOUS,
                STATE_SKIPPING_TO_QUEUE_ITEM -> {
                    // These states aren't handled.
                    MiniBarState.UnknownState(media, playbackState)
                }
                else -> MiniBarState.UnknownState(media, playbackState)
            }
        }
    }

    private fun liveState(
        nowPlaying: WDMedia,
        playbackState: PlaybackStateCompat
    ) = MiniBarState.LiveState(
        nowPlaying,
        playbackState
    )

    private fun activeState(
        media: WDMedia,
        isStopped: Boolean,
        playbackState: PlaybackStateCompat
    ) = MiniBarState.ActiveState(
        isStopped,
        media,
        playbackState
    )

    /**
     * For example, a Podcast or CatchUp item yields ActiveState with isStopped set to true, a Live
     * item yields LiveState, and any other media type yields UnknownState.
     */
    private fun stateForMedia(nowPlaying: WDMedia, playbackState: PlaybackStateCompat) =
        when (nowPlaying.mediaType) {
            MediaType.Live -> liveState(nowPlaying, playbackState)
            MediaType.Podcast, MediaType.CatchUp -> activeState(nowPlaying, true, playbackState)
            else -> MiniBarState.UnknownState(nowPlaying, playbackState)
        }

}
