/*
 * Mirrors the buffering start for its end: it records DidFinishBufferingEvent at the current index
 * and stops the buffer monitor before notifying listeners. checkNow runs last here, where the
 * start path runs it before notifying.
 */
package com.obleno.core.i

import admanager.AdManager
import adevent.AdEventInfo
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import kotlinx.coroutines.CoroutineScope

internal class BufferingStopAction(private val player: AdManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (player.active) {
            val index: Int = player.index
            // An index of -1 is skipped, so nothing is recorded, stopped or sent.
            if (index != -1) {
                player.events.set(index, PlaybackEvent.DidFinishBufferingEvent)
                player.bufferMonitor?.stopBuffering()
                player.notifyEvent(
                    AdEventInfo(
                        player.events.get(player.index),
                        player.ads.get(player.index)
                    )
                )
                player.checkNow()
            }
        }
    }
}
