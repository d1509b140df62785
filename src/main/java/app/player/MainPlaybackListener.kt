package app.player

import obleno.core.AdUtils
import app.config.ConfigHelper
import com.obleno.common.AdPlayer
import com.obleno.core.notify.e_2
import com.obleno.core.notify.f
import com.obleno.core.notify.g
import com.obleno.core.notify.h_2
import controller.PlayerController

class MainPlaybackListener(val player: PlayerController) : AdPlayer.Listener {

	override fun onEnded() {
		player.update()
		player.stopMonitoringPlayHead()
		player.onEndPlayback()

		AdUtils.runIfOnMainThread(e_2(player, null))
	}

	override fun onPlay() {
		// Play-head monitoring runs only between play or resume and the next pause, end or error.
		player.startMonitoringPlayHead()
	}

	override fun onMetadata(metadataList: List<AdPlayer.a_2>) {
		// Only the first entry keyed exactly "RAD" is used; all other metadata is ignored.
		val radMetadata = metadataList.find { it.key == "RAD" }
		if (radMetadata != null) {
			// The URI goes through a string template, so a null URI is passed as the text "null".
			player.onRadMetadata("${player.latestUri}", radMetadata.value)
		}
	}

	override fun onPause() {
		player.stopMonitoringPlayHead()

		AdUtils.runIfOnMainThread(g(player, null))
	}

	override fun onResume() {
		player.startMonitoringPlayHead()

		AdUtils.runIfOnMainThread(h_2(player, null))
	}

	override fun onError(error: String) {
		player.stopMonitoringPlayHead()

		AdUtils.runIfOnMainThread(f(player, error, null))
	}

	override fun onBuffering() {}

	override fun onBufferingFinished() {}
	override fun onSeekToTrackEnd(uuid: Int) {}

	override fun onLoading(uuid: Int?) {}

	override fun onLoadingFinished(uuid: Int?) {
		val iterator = player.listeners.iterator()
		if (iterator.hasNext()) {
			ConfigHelper.process(iterator.next())
			player.player.currentTime
			player.player.duration
			// The listener callback has no usable target here, so a registered listener always ends in a NullPointerException.
			throw NullPointerException()
		}
	}
}
