// Stand-in for the Brightcove Player SDK's video views (com.brightcove.player.view), which no served registry has.
// The stand-in renders nothing: it keeps the playlist and the play state and emits the player events the app listens to.
package com.brightcove.player.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.display.VideoDisplayComponent
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.Video

open class BaseVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    class Analytics {
        var account: String? = null
    }

    class Playback {
        var currentPosition: Int = 0
            internal set
    }

    val eventEmitter = EventEmitter()
    val analytics = Analytics()
    val playback = Playback()
    var brightcoveMediaController = BrightcoveMediaController(this)
        private set
    private val videos = mutableListOf<Video>()
    private var current: Video? = null

    /** The video being played; an empty one before any is added. */
    val currentVideo: Video get() = current ?: Video(null, null, DeliveryType.UNKNOWN)
    var isPlaying = false
        private set

    /** Ends set-up after the view is built: the stand-in has nothing left to set up. */
    fun finishInitialization() = Unit

    fun setMediaController(controller: BrightcoveMediaController?) {
        if (controller != null) brightcoveMediaController = controller
    }

    fun add(video: Video) {
        videos.add(video)
        if (current == null) setCurrentIndex(videos.lastIndex)
    }

    fun addAll(videos: List<Video>) = videos.forEach { add(it) }

    /** Makes the video at the index the current one; the source is set again only when it changes. */
    fun setCurrentIndex(index: Int) {
        val video = videos.getOrNull(index) ?: return
        if (video === current) return
        current = video
        eventEmitter.emit(EventType.DID_SET_SOURCE, mapOf("video" to video, "source" to Source(video.deliveryType)))
    }

    /** Drops the playlist and the current video. */
    fun clear() {
        stopPlayback()
        videos.clear()
        current = null
    }

    fun start() {
        if (current == null || isPlaying) return
        isPlaying = true
        eventEmitter.emit(EventType.PLAY)
    }

    fun pause() {
        if (!isPlaying) return
        isPlaying = false
        eventEmitter.emit(EventType.PAUSE)
    }

    fun stopPlayback() {
        pause()
        playback.currentPosition = 0
    }
}

open class BrightcoveExoPlayerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseVideoView(context, attrs) {
    val videoDisplay: VideoDisplayComponent by lazy { ExoPlayerVideoDisplayComponent(context) }
}
