/*
 * Forwards AdPlayer callbacks to an AdBreakPlayer. Most of them build a fresh handler over the
 * player and pass its call to AdUtils.runIfOnMainThread. The pendingFirstChunkPlay flag, set by
 * onEnded and cleared by onPlay, makes the first play after an end call onFirstChunkPlay once.
 * Loading and seek-end callbacks do nothing.
 */
package app.playback.metadata

import app.playback.player.AdBreakPlayer
import obleno.core.AdUtils
import com.obleno.common.AdPlayer
import com.obleno.core.playback.BufferingResumeHandler
import com.obleno.core.playback.BufferingStartHandler
import com.obleno.core.playback.ErrorNotifier
import com.obleno.core.playback.MetadataCollector
import com.obleno.core.playback.PauseTimeAdjuster
import com.obleno.core.playback.PlaybackFinishedNotifier
import com.obleno.core.playback.ResumeTimeAdjuster

class PlayerEventListener(@JvmField val player: AdBreakPlayer) : AdPlayer.Listener {

    override fun onBuffering() {
        AdUtils.runIfOnMainThread { BufferingStartHandler(player).handle() }
    }

    override fun onBufferingFinished() {
        AdUtils.runIfOnMainThread { BufferingResumeHandler(player).handle() }
    }

    override fun onEnded() {
        // The next play after an end starts with a first chunk again
        player.pendingFirstChunkPlay = true
        // Unlike the notifier, the flag is set outside the block passed to AdUtils.
        AdUtils.runIfOnMainThread { PlaybackFinishedNotifier(player).notifyFinished() }
    }

    override fun onError(error: String) {
        AdUtils.runIfOnMainThread { ErrorNotifier(player, error).notifyError() }
    }

    // Loading is told by MainPlaybackListener, which gives the listeners the length once it has finished.
    override fun onLoading(progress: Int?) {}

    override fun onLoadingFinished(progress: Int?) {}

    override fun onMetadata(metadataList: List<AdPlayer.MetadataItem>) {
        // Metadata that arrives while an extended ad is playing is dropped, not collected.
        if (!player.isPlayingExtendedAd) {
            AdUtils.runIfOnMainThread { MetadataCollector(metadataList, player).collect() }
        }
    }

    override fun onPause() {
        AdUtils.runIfOnMainThread { PauseTimeAdjuster(player).adjust() }
    }

    override fun onPlay() {
        // Example: the sequence end, play, play calls onFirstChunkPlay on the first play only.
        if (player.pendingFirstChunkPlay) {
            player.onFirstChunkPlay()
            // Cleared after the call, so later plays skip it until the next onEnded.
            player.pendingFirstChunkPlay = false
        }
    }

    override fun onResume() {
        AdUtils.runIfOnMainThread { ResumeTimeAdjuster(player).adjust() }
    }

    override fun onSeekToTrackEnd(offset: Int) {
        // No operation during track seek end
    }
}
