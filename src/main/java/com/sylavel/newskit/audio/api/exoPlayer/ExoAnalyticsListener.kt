/*
 * Forwards ExoPlayer analytics callbacks to the app's EventBus. Changes in play state, media load
 * starts and seek starts are each wrapped in an audio event and sent. Player errors are only
 * logged as warnings and are not put on the bus.
 */
package com.sylavel.newskit.audio.api.exoPlayer

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.news.screens.events.EventBus
import com.sylavel.newskit.audio.event.AudioLoadingEvent
import com.sylavel.newskit.audio.event.AudioPlayingEvent
import com.sylavel.newskit.audio.event.AudioSeekEvent
import timber.log.Timber

open class ExoAnalyticsListener(
    val eventBus: EventBus
) : AnalyticsListener {

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        eventBus.send(AudioPlayingEvent(isPlaying))
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        error.let {
            Timber.w(error)
        }
    }

    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        eventBus.send(AudioLoadingEvent(loadEventInfo.uri))
    }

    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
        // The position comes from the event time, so it is the playback position at the moment the
        // seek started.
        eventBus.send(AudioSeekEvent(eventTime.eventPlaybackPositionMs))
    }
}
