/*
 * Exposes a YouTube player running on a Chromecast, plus its playback state, as two StateFlows.
 * The first read of playerFlow builds the cast player context, which registers a connection
 * listener with the cast session manager. On connect, that listener resets the state and starts
 * the remote player with a new player listener. The player listener stores the player and
 * republishes the state only when a reported value differs. On disconnect, the player listener is
 * detached and both the player and the listener are cleared.
 */
package com.sylavel.newskit.remotemedia.api

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.android.gms.cast.framework.CastContext
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.sylavel.newskit.chromecast.CastUtils
import com.sylavel.newskit.frame.NKYouTubeListener
import com.sylavel.newskit.frame.YouTubeState
import com.sylavel.newskit.util.extensions.equals
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.ChromecastYouTubePlayerContext
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.io.infrastructure.ChromecastConnectionListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

open class YouTubeCastManagerImpl(
    val context: Context
) : YouTubeCastManager {

    val player: MutableStateFlow<YouTubePlayer?> = MutableStateFlow(null)
    open val emptyPlayerState: YouTubeState = YouTubeState.Builder().build()

    @VisibleForTesting
    val playerState: MutableStateFlow<YouTubeState> = MutableStateFlow(emptyPlayerState)

    /**
     * Null whenever castContext is null, so casting is then never wired up. The block reads
     * castContext only on first access, so its later declaration does not matter once construction
     * has finished.
     */
    val youtubeCastContext: ChromecastYouTubePlayerContext? by lazyNotThreadSafe {
        castContext?.let {
            ChromecastYouTubePlayerContext(
                it.sessionManager,
                createConnectionListener()
            )
        }
    }

    val castContext: CastContext? = CastUtils.safeGetCastContext(context)

    var playerListener: YouTubePlayerListener? = null

    /**
     * The bare read of youtubeCastContext is there for its side effect: without it the connection
     * listener is never registered and the player stays null.
     */
    override val playerFlow: StateFlow<YouTubePlayer?>
        get() {
            // Initialise the cast context so the connection listener gets registered
            youtubeCastContext

            return player.asStateFlow()
        }

    override val playerStateFlow: StateFlow<YouTubeState>
        get() = playerState.asStateFlow()

    open fun createConnectionListener(): ChromecastConnectionListener = ConnectionListener()

    open fun createPlayerListener(): YouTubePlayerListener = Listener()

    open inner class ConnectionListener : ChromecastConnectionListener {

        override fun onChromecastConnecting() {
        }

        override fun onChromecastConnected(chromecastYouTubePlayerContext: ChromecastYouTubePlayerContext) {
            // Clears values left over from a previous session before the new player reports
            // anything.
            playerState.value = emptyPlayerState

            val listener = createPlayerListener()
            // Kept so that onChromecastDisconnected can remove this exact listener from the
            // player.
            playerListener = listener

            chromecastYouTubePlayerContext.initialize(listener)
        }

        override fun onChromecastDisconnected() {
            // The listener is detached before the player reference is dropped; once player is null
            // the listener can no longer be reached.
            player.value?.let { player ->
                playerListener?.let { listener ->
                    player.removeListener(listener)
                }
            }

            player.value = null
            playerListener = null
        }
    }

    /**
     * Each callback first stores the reporting player, so playerFlow turns non-null on the first
     * callback after initialize. The base class is called only when a value differs from
     * stateBuilder, which keeps repeated ticks from publishing.
     */
    open inner class Listener : NKYouTubeListener() {

        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
            player.value = youTubePlayer

            // Positions are compared with PRECISION, so small moves between ticks publish nothing.
            if (stateBuilder.position.equals(second, PRECISION)) {
                return
            }

            super.onCurrentSecond(youTubePlayer, second)
            publishPlayerState()
        }

        override fun onReady(youTubePlayer: YouTubePlayer) {
            player.value = youTubePlayer
        }

        override fun onStateChange(
            youTubePlayer: YouTubePlayer,
            state: PlayerConstants.PlayerState
        ) {
            player.value = youTubePlayer

            if (stateBuilder.state == state) {
                return
            }

            super.onStateChange(youTubePlayer, state)
            publishPlayerState()
        }

        override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
            player.value = youTubePlayer

            if (stateBuilder.duration.equals(duration, PRECISION)) {
                return
            }

            super.onVideoDuration(youTubePlayer, duration)
            publishPlayerState()
        }

        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
            player.value = youTubePlayer

            if (stateBuilder.videoId == videoId) {
                return
            }

            super.onVideoId(youTubePlayer, videoId)
            publishPlayerState()
        }

        override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, fraction: Float) {
            player.value = youTubePlayer

            // The buffered fraction uses the same PRECISION as the second-based values.
            if (stateBuilder.buffered.equals(fraction, PRECISION)) {
                return
            }

            super.onVideoLoadedFraction(youTubePlayer, fraction)
            publishPlayerState()
        }

        /**
         * Reads the base listener's current state and makes it the value of playerStateFlow.
         */
        open fun publishPlayerState() {
            val state = this.state
            playerState.update { state }
        }

    }

    companion object {
        /**
         * One tolerance shared by position, duration and buffered fraction.
         */
        private const val PRECISION = 0.5f
    }

}
