package com.wd.mobile.media.domain.model

import android.support.v4.media.session.PlaybackStateCompat
import com.wd.mobile.core.ext.mediaType
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.core.model.WDMedia

/**
 * What the mini bar shows for the media now playing: a live station shows its name and badge,
 * an active show its picture, time, title and progress.
 */
sealed class MiniBarState {
    abstract val media: WDMedia
    abstract val playbackState: PlaybackStateCompat
    open val stationTitleVisible: Boolean = false
    open val showImageVisible: Boolean = false
    open val liveBadgeVisible: Boolean = false
    open val showTimeVisible: Boolean = false
    open val showTitleVisible: Boolean = false
    open val progressBarVisible: Boolean = false

    data class ActiveState(
        val isStopped: Boolean,
        override val media: WDMedia,
        override val playbackState: PlaybackStateCompat,
    ) : MiniBarState() {
        val showTitle: String get() = media.title.text
        /** The show picture's corners, as the app's mini bar rounds them. */
        val cornerRadiusDp: Int get() = 8
        override val showImageVisible = true
        override val liveBadgeVisible = media.mediaType == MediaType.Live
        override val showTimeVisible = true
        override val showTitleVisible = true
        override val progressBarVisible = true
    }

    data class LiveState(
        override val media: WDMedia,
        override val playbackState: PlaybackStateCompat,
    ) : MiniBarState() {
        val stationName: String get() = (media.contentSource ?: media.title).text
        override val stationTitleVisible = true
        override val liveBadgeVisible = true
    }

    data class UnknownState(
        override val media: WDMedia,
        override val playbackState: PlaybackStateCompat,
    ) : MiniBarState()
}
