/*
 * Puts the current ad into buffering: while the manager is active and the index is not -1, it
 * records WillStartBufferingEvent, calls checkNow, notifies listeners with the updated event and
 * its ad, and then starts the buffer monitor if one exists.
 */
package com.obleno.core.i

import admanager.AdManager
import adevent.AdEventInfo
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import kotlinx.coroutines.CoroutineScope

internal class BufferingStartAction(private val player: AdManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (player.active) {
            val index: Int = player.index
            // An index of -1 is skipped, so nothing is recorded, checked or sent.
            if (index != -1) {
                player.events.set(
                    index, PlaybackEvent.WillStartBufferingEvent
                )
                player.checkNow()
                player.notifyEvent(
                    AdEventInfo(
                        player.events.get(player.index),
                        player.ads.get(player.index)
                    )
                )
                player.bufferMonitor?.startBuffering()
            }
        }
    }
}
