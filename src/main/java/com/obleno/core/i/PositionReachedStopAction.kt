/*
 * Marks an ad ready to play. When that ad is the playing one and was preparing, it also stops
 * buffering and reports the loaded position.
 */
package com.obleno.core.i

import admanager.AdManager
import adevent.AdEventInfo
import com.ad.core.adBaseManager.AdEvent.AdEventType.AdQuartileEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import kotlinx.coroutines.CoroutineScope

internal class PositionReachedStopAction(
    private val player: AdManager,
    private val index: Int?
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        if (player.active) {
            val playingIndex: Int = player.index
            val currentEvent =
                if ((playingIndex != -1)) player.events.get(playingIndex) else null
            // Read before the update, because updating the same index replaces
            // PreparingForPlayEvent with ReadyForPlayEvent.
            val isPreparing = currentEvent == PlaybackEvent.PreparingForPlayEvent
            val targetIndex = index ?: player.index
            if (targetIndex >= 0 && targetIndex < player.ads.size) {
                val event = player.events.get(targetIndex)
                // An ad already at PlaybackErrorEvent keeps that state and triggers no
                // notification.
                if (event != PlaybackEvent.PlaybackErrorEvent) {
                    player.events.set(targetIndex, PlaybackEvent.ReadyForPlayEvent)
                    player.notifyEvent(
                        AdEventInfo(
                            player.events.get(targetIndex),
                            player.ads.get(targetIndex)
                        )
                    )
                }
            }
            val playingIndexAfterUpdate: Int = player.index
            // The playing ad was preparing and is now ready: report the loaded position
            if (playingIndexAfterUpdate != -1 && playingIndexAfterUpdate == targetIndex && isPreparing) {
                player.bufferMonitor?.stopBuffering()

                val quartiles =
                    player.positionTracker.newPositionReached(AdQuartileEvent.LoadedEvent)
                // newPositionReached may return null; in that case nothing is dispatched.
                quartiles?.let {
                    player.dispatchQuartiles(it)
                }
            }
        }
    }
}
