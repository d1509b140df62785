package app.player

import obleno.core.AdUtils
import com.obleno.common.AdPlayer
import com.obleno.core.notify.a_2
import com.obleno.core.notify.b_2
import com.obleno.core.notify.c_2
import controller.PlayerController

/**
 * Handles the extended ad player's callbacks. When an extended ad ends or fails, it is removed,
 * the extended player is reset and the main player resumes.
 */
class ExtendedPlaybackListener(val player: PlayerController) : AdPlayer.Listener {

	override fun onEnded() {
		if (player.isPlayingExtendedAd) {
			player.adBreakManager?.removeExtendedAd()
			player.extendedPlayer.reset()
			player.isPlayingExtendedAd = false
			player.player.play()
		}
	}

	override fun onPlay() {}

	override fun onPause() {
		AdUtils.runIfOnMainThread(b_2(player, null))
	}

	override fun onResume() {
		AdUtils.runIfOnMainThread(c_2(player, null))
	}

	override fun onError(error: String) {
		if (player.isPlayingExtendedAd) {
			player.adBreakManager?.removeExtendedAd()
			player.extendedPlayer.reset()
			player.isPlayingExtendedAd = false
			player.player.play()
		}

		// The error is forwarded on the main thread whether or not an extended ad was playing.
		AdUtils.runIfOnMainThread(a_2(player, error, null))
	}

	override fun onBuffering() {}

	override fun onBufferingFinished() {}
	override fun onSeekToTrackEnd(uuid: Int) {}
	override fun onLoadingFinished(uuid: Int?) {}
	override fun onLoading(uuid: Int?) {}
}
