/*
 * While the manager is active and the index is not -1, it records DidPausePlayingEvent and runs
 * checkNow both before and after starting the buffer monitor. It then refreshes state and logs the
 * pause.
 */
package com.obleno.core.i

import admanager.AdManager
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import kotlinx.coroutines.CoroutineScope

class PauseAdAction(private val player: AdManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (player.active) {
            val index: Int = player.index
            if (index != -1) {
                player.events.set(index, PlaybackEvent.DidPausePlayingEvent)
                player.checkNow()
                player.bufferMonitor?.startBuffering()
                player.checkNow()
                player.refreshState()
                // getOrNull passes null to logPause when the index is outside the ads list.
                player.logPause(player.ads.getOrNull(player.index))
            }
        }
    }
}
