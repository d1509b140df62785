/*
 * Drives an AdBreakPlayer from its main player's callbacks. Play and resume start playhead
 * monitoring, while pause, end and error stop it. End, pause, resume and error each also send a
 * notification through AdUtils.runIfOnMainThread. Metadata items keyed RAD go to onRadMetadata
 * with the latest URI, and finished loading processes the first registered listener and reports
 * the player's current time.
 */
package app.player

import obleno.core.AdUtils
import app.config.ConfigHelper
import com.obleno.common.AdPlayer
import com.obleno.core.notify.DurationListenerNotifier
import com.obleno.core.notify.LatestUriNotifier
import com.obleno.core.notify.LatestUriNotifierFive
import com.obleno.core.notify.LatestUriNotifierFour
import com.obleno.core.notify.ListenerErrorNotifierTwo
import app.playback.player.AdBreakPlayer as PlayerController

class MainPlaybackListener(val player: PlayerController) : AdPlayer.Listener {

	override fun onEnded() {
		// update runs while monitoring is still active, and onEndPlayback follows after monitoring
		// stops.
		player.update()
		player.stopMonitoringPlayHead()
		player.onEndPlayback()

		AdUtils.runIfOnMainThread { LatestUriNotifier(player).notifyLatestUri() }
	}

	override fun onPlay() {
		player.startMonitoringPlayHead()
	}

	override fun onMetadata(metadataList: List<AdPlayer.MetadataItem>) {
		// Only the first item keyed RAD is used; any later ones are ignored.
		val radMetadata = metadataList.find { it.key == "RAD" }
		if (radMetadata != null) {
			// If latestUri is null, the template passes the text null.
			player.onRadMetadata("${player.latestUri}", radMetadata.value)
		}
	}

	override fun onPause() {
		player.stopMonitoringPlayHead()

		AdUtils.runIfOnMainThread { LatestUriNotifierFour(player).notifyLatestUri() }
	}

	override fun onResume() {
		player.startMonitoringPlayHead()

		AdUtils.runIfOnMainThread { LatestUriNotifierFive(player).notifyLatestUri() }
	}

	override fun onError(error: String) {
		player.stopMonitoringPlayHead()

		AdUtils.runIfOnMainThread { ListenerErrorNotifierTwo(player, error).notifyListeners() }
	}

	override fun onBuffering() {}

	override fun onBufferingFinished() {}
	override fun onSeekToTrackEnd(uuid: Int) {}

	override fun onLoading(uuid: Int?) {}

	override fun onLoadingFinished(uuid: Int?) {
		// Only the first listener is passed to ConfigHelper.process; with no listeners nothing
		// happens, not even the duration notification.
		val iterator = player.listeners.iterator()
		if (iterator.hasNext()) {
			ConfigHelper.process(iterator.next())
			DurationListenerNotifier(player, player.player.currentTime).notifyListeners()
		}
	}
}
