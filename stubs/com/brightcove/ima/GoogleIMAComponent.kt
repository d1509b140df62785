// Stand-in for the Brightcove Google IMA plugin, which no served registry has. It asks the app for the video's ad
// requests when a video is set; no ad server is reachable here, so the ad break ends at once.
package com.brightcove.ima

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView

object GoogleIMAEventType {
    const val ADS_REQUEST_FOR_VIDEO = "adsRequestForVideo"
}

class GoogleIMAComponent private constructor(private val eventEmitter: EventEmitter) {

    init {
        eventEmitter.on(GoogleIMAEventType.ADS_REQUEST_FOR_VIDEO + EventEmitter.RESPONSE_SUFFIX) { event: Event ->
            val requests = event.properties[ADS_REQUESTS] as? List<*>
            eventEmitter.emit(if (requests.isNullOrEmpty()) EventType.AD_ERROR else EventType.AD_BREAK_COMPLETED)
        }
        eventEmitter.on(EventType.DID_SET_SOURCE) { eventEmitter.emit(GoogleIMAEventType.ADS_REQUEST_FOR_VIDEO) }
    }

    class Builder(private val videoView: BaseVideoView, private val eventEmitter: EventEmitter) {
        private var useAdRules = false
        fun setUseAdRules(use: Boolean) = apply { useAdRules = use }
        fun build() = GoogleIMAComponent(eventEmitter)
    }

    companion object {
        const val ADS_REQUESTS = "adsRequests"
    }
}
