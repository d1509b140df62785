package com.wd.mobile.player.adwizz

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import app.playback.player.AdBreakPlayer

/**
 * Keeps the ad-decorated live stream that plays and controls it on the player of MediaService,
 * which attaches its player here when it starts. Calls come on the main thread, the player's own.
 * Each stream goes through the ad SDK's stream manager first: the player plays the url that the
 * SDK's ad request makes of it (listener, ad tracking and device parameters added).
 */
class AdStreamManager : AdStreamController, AdBreakPlayer.Listener {

    /** The player of the media service; null while the service is not running. */
    var player: Player? = null

    /** The decorated url of the ad stream last started, or null before any. */
    var streamUrl: String? = null
        private set

    private val streamManager by lazy { app.stream.afr.AdStreamManager().also { it.addListener(this) } }
    private val main = Handler(Looper.getMainLooper())

    override fun play(url: String) = streamManager.play(url)

    override fun pause() {
        player?.pause()
    }

    /** The SDK's url for the stream (told on its own thread) replaces the item's url on the player, which plays it. */
    override fun streamReady(url: Uri) {
        main.post {
            streamUrl = url.toString()
            player?.run {
                currentMediaItem?.let { replaceMediaItem(currentMediaItemIndex, it.buildUpon().setUri(url).build()) }
                play()
            }
        }
    }

    override fun error(error: Error) {}
    override fun onError(player: AdBreakPlayer, error: Error) {}
    override fun didFinishPlayingUrl(player: AdBreakPlayer, url: Uri) {}
}
