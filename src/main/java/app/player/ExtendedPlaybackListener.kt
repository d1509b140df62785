/*
 * Handles callbacks from the extended-ad player of an AdBreakPlayer. When the extended ad ends or
 * errors while isPlayingExtendedAd is set, it removes that ad from the break manager, resets the
 * extended player, clears the flag and resumes the main player. Pause and resume send latest-URI
 * notifications through AdUtils.runIfOnMainThread.
 */
package app.player

import obleno.core.AdUtils
import com.obleno.common.AdPlayer
import com.obleno.core.notify.LatestUriNotifierTwo
import com.obleno.core.notify.LatestUriNotifierThree
import com.obleno.core.notify.ListenerErrorNotifier
import app.playback.player.AdBreakPlayer as PlayerController

class ExtendedPlaybackListener(val player: PlayerController) : AdPlayer.Listener {

	override fun onEnded() {
		// Once the first end or error has cleared the flag, later callbacks skip this cleanup.
		if (player.isPlayingExtendedAd) {
			// A null adBreakManager skips removal, but the reset, flag change and resume still
			// run.
			player.adBreakManager?.removeExtendedAd()
			player.extendedPlayer.reset()
			player.isPlayingExtendedAd = false
			player.player.play()
		}
	}

	override fun onPlay() {}

	override fun onPause() {
		AdUtils.runIfOnMainThread { LatestUriNotifierTwo(player).notifyLatestUri() }
	}

	override fun onResume() {
		AdUtils.runIfOnMainThread { LatestUriNotifierThree(player).notifyLatestUri() }
	}

	override fun onError(error: String) {
		if (player.isPlayingExtendedAd) {
			player.adBreakManager?.removeExtendedAd()
			player.extendedPlayer.reset()
			player.isPlayingExtendedAd = false
			player.player.play()
		}

		// Listeners are notified of the error whether or not an extended ad was playing.
		AdUtils.runIfOnMainThread { ListenerErrorNotifier(player, error).notifyListeners() }
	}

	override fun onBuffering() {}

	override fun onBufferingFinished() {}
	override fun onSeekToTrackEnd(uuid: Int) {}
	override fun onLoadingFinished(uuid: Int?) {}
	override fun onLoading(uuid: Int?) {}
}
