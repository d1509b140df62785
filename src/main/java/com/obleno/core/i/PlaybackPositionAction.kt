/*
 * Moves an ad into the preparing state while the manager is active. The target is the index given
 * at construction, or the current index when that is null. Buffering monitoring starts only if the
 * playing ad is that target and still at InitializedEvent.
 */
package com.obleno.core.i

import admanager.AdManager
import adevent.AdEventInfo
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import kotlinx.coroutines.CoroutineScope

internal class PlaybackPositionAction(private val player: AdManager, private val index: Int?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (player.active) {
            val targetIndex = index ?: player.index
            val playingIndex: Int = player.index
            if (playingIndex != -1 && playingIndex == targetIndex && player.events
                    .get(playingIndex) == PlaybackEvent.InitializedEvent
            ) {
                player.bufferMonitor?.startBuffering()
            }
            // The bounds check makes an out-of-range target do nothing, for example index 5 with
            // three ads.
            if (targetIndex >= 0 && targetIndex < player.ads.size) {
                player.events.set(targetIndex, PlaybackEvent.PreparingForPlayEvent)
                player.notifyEvent(
                    AdEventInfo(
                        player.events.get(targetIndex),
                        player.ads.get(targetIndex)
                    )
                )
            }
        }
    }
}
