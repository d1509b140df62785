package app.playback.metadata

import app.playback.player.AdBreakPlayer
import obleno.core.AdUtils
import com.obleno.common.AdPlayer
import com.obleno.core.playback.c_2
import com.obleno.core.playback.d_2
import com.obleno.core.playback.e_2
import com.obleno.core.playback.f
import com.obleno.core.playback.g
import com.obleno.core.playback.h_2
import com.obleno.core.playback.i
import com.obleno.core.playback.j_2
import com.obleno.core.playback.k_2

/**
 * Most callbacks are handed to the main thread; onPlay and onEnded change player state directly on
 * the calling thread.
 */
class PlayerEventListener(@JvmField val player: AdBreakPlayer) : AdPlayer.Listener {

    override fun onBuffering() {
        AdUtils.runIfOnMainThread(c_2(player, null))
    }

    override fun onBufferingFinished() {
        AdUtils.runIfOnMainThread(d_2(player, null))
    }

    override fun onEnded() {
        // The next play after an end starts with a first chunk again
        player.pendingFirstChunkPlay = true
        AdUtils.runIfOnMainThread(e_2(player, null))
    }

    override fun onError(error: String) {
        AdUtils.runIfOnMainThread(f(player, error, null))
    }

    override fun onLoading(progress: Int?) {
        AdUtils.runIfOnMainThread(g(player, null))
    }

    override fun onLoadingFinished(progress: Int?) {
        AdUtils.runIfOnMainThread(h_2(player, null))
    }

    /**
     * Metadata is dropped while an extended ad plays.
     */
    override fun onMetadata(metadataList: List<AdPlayer.a_2>) {
        if (!player.isPlayingExtendedAd) {
            AdUtils.runIfOnMainThread(i(metadataList, player, null))
        }
    }

    override fun onPause() {
        AdUtils.runIfOnMainThread(j_2(player, null))
    }

    /**
     * Resume and other play events skip this; only the first play after onEnded calls
     * onFirstChunkPlay.
     */
    override fun onPlay() {
        if (player.pendingFirstChunkPlay) {
            player.onFirstChunkPlay()
            // Cleared after the callback, so onFirstChunkPlay runs once until onEnded sets the
            // flag again.
            player.pendingFirstChunkPlay = false
        }
    }

    override fun onResume() {
        AdUtils.runIfOnMainThread(k_2(player, null))
    }

    override fun onSeekToTrackEnd(offset: Int) {
        // No operation during track seek end
    }
}
