/*
 * On every ZC event, whatever its type, logs podcast.b.a from the event data and sets
 * RadController.disabled to its negation, so the latest event wins.
 */
package app.zc

import app.syrofen.ZcListener
import com.obleno.common.log.LogType
import com.obleno.core.zc.ZCEventType
import com.obleno.core.zc.model.SyroFen
import logging.AppLogger
import rad.RadController

class ZcEventListener : ZcListener {

	override fun onReceiveZCEvent(syroFen: SyroFen, eventType: ZCEventType) {
		AppLogger.log(LogType.d, TAG, "Rad enabled: ${syroFen.podcast.b.a}")
		RadController.disabled = !syroFen.podcast.b.a
	}

	companion object {
		private const val TAG = "ZCManagerListener"
	}
}
