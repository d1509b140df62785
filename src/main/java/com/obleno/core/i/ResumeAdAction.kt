/*
 * While the manager is active and the index is not -1, it records DidResumePlayingEvent, stops the
 * buffer monitor and refreshes state. It then logs the resume, passing null if the index is
 * outside the ads list, and calls checkNow last.
 */
package com.obleno.core.i

import admanager.AdManager
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import kotlinx.coroutines.CoroutineScope

internal class ResumeAdAction(private val player: AdManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (player.active) {
            val index: Int = player.index
            if (index != -1) {
                player.events.set(index, PlaybackEvent.DidResumePlayingEvent)

                player.bufferMonitor?.stopBuffering()

                player.refreshState()
                player.logResume(player.ads.getOrNull(player.index))
                player.checkNow()
            }
        }
    }
}
