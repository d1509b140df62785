// Stand-in for the Brightcove Google IMA plugin, which no served registry has. It collects the cue points the app sets
// and asks the app for the video's ad requests when a video is set; no ad server is reachable here, so the ad break
// ends at once.
package com.brightcove.ima

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

object GoogleIMAEventType {
    const val ADS_REQUEST_FOR_VIDEO = "adsRequestForVideo"
}

class GoogleIMAComponent(videoView: BaseVideoView, private val eventEmitter: EventEmitter) {
    private val cuePoints = mutableListOf<Any?>()
    private var released = false

    /** The player that the ads play in: the video view's own. */
    val videoAdPlayer = object : VideoAdPlayer {}

    init {
        eventEmitter.on(SET_CUE_POINT) { event: Event -> cuePoints.add(event.properties[CUE_POINT]) }
        eventEmitter.on(GoogleIMAEventType.ADS_REQUEST_FOR_VIDEO + EventEmitter.RESPONSE_SUFFIX) { event: Event ->
            if (released) return@on
            val requests = event.properties[ADS_REQUESTS] as? List<*>
            eventEmitter.emit(if (requests.isNullOrEmpty()) EventType.AD_ERROR else EventType.AD_BREAK_COMPLETED)
        }
        eventEmitter.on(EventType.DID_SET_SOURCE) {
            if (!released) eventEmitter.emit(GoogleIMAEventType.ADS_REQUEST_FOR_VIDEO, mapOf(CUE_POINTS to cuePoints.toList()))
        }
    }

    /** Stops answering the player's events. */
    fun release() {
        released = true
    }

    class Builder(private val videoView: BaseVideoView, private val eventEmitter: EventEmitter) {
        private var useAdRules = false
        fun setUseAdRules(use: Boolean) = apply { useAdRules = use }
        fun build() = GoogleIMAComponent(videoView, eventEmitter)
    }

    companion object {
        const val ADS_REQUESTS = "adsRequests"
        private const val SET_CUE_POINT = "setCuePoint"
        private const val CUE_POINT = "cue_point"
        private const val CUE_POINTS = "cue_points"
    }
}
