package com.wd.mobile.player.adwizz

import androidx.media3.common.Player

/**
 * Keeps the ad-decorated live stream that plays and controls it on the player of MediaService,
 * which attaches its player here when it starts. Calls come on the main thread, the player's own.
 */
class AdStreamManager : AdStreamController {

    /** The player of the media service; null while the service is not running. */
    var player: Player? = null

    /** The decorated url of the ad stream last started, or null before any. */
    var streamUrl: String? = null
        private set

    override fun play(url: String) {
        streamUrl = url
        player?.play()
    }

    override fun pause() {
        player?.pause()
    }
}
