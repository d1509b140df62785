// Stand-in for the Brightcove Playback API client (com.brightcove.player.edge), which no served registry has. No
// Brightcove account is reachable here: a lookup answers with a video that refers to the id it was asked for; a
// playlist, whose videos only the account knows, is not found.
package com.brightcove.player.edge

import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Playlist
import com.brightcove.player.model.Video
import com.brightcove.player.network.HttpRequestConfig

abstract class VideoListener {
    abstract fun onVideo(video: Video?)
    open fun onError(error: String) {}
}

abstract class PlaylistListener {
    abstract fun onPlaylist(playlist: Playlist?)
    open fun onError(error: String) {}
}

class Catalog private constructor(private val accountId: String, private val policyKey: String?) {

    constructor(eventEmitter: EventEmitter, accountId: String, policyKey: String?) : this(accountId, policyKey)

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

    fun findVideoByID(videoId: String, listener: VideoListener) =
        findVideoByID(videoId, HttpRequestConfig.Builder().build(), listener)

    fun findPlaylistByID(playlistId: String, listener: PlaylistListener) = listener.onError("no playlist $playlistId")
}
