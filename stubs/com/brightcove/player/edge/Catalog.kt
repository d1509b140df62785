// Stand-in for the Brightcove Playback API client (com.brightcove.player.edge), which no served registry has. No
// Brightcove account is reachable here: a lookup answers with a video that refers to the id it was asked for.
package com.brightcove.player.edge

import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.network.HttpRequestConfig

abstract class VideoListener {
    abstract fun onVideo(video: Video?)
    open fun onError(error: String) {}
}

class Catalog private constructor(private val accountId: String, private val policyKey: String?) {

    class Builder(private val eventEmitter: EventEmitter, private val accountId: String) {
        private var policy: String? = null
        fun setPolicy(policyKey: String) = apply { policy = policyKey }
        fun build() = Catalog(accountId, policy)
    }

    fun findVideoByID(videoId: String, config: HttpRequestConfig, listener: VideoListener) {
        if (videoId.isEmpty() || policyKey.isNullOrEmpty()) return listener.onError("no video $videoId")
        val query = config.queryParameters.entries.joinToString("&") { "${it.key}=${it.value}" }
        listener.onVideo(Video(videoId, "brightcove://$accountId/videos/$videoId?$query", DeliveryType.HLS))
    }
}
