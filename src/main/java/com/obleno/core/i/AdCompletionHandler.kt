/*
 * Sets endRequested first, then ends the current ad, passing the end flag stored for the current
 * index.
 */
package com.obleno.core.i

import admanager.AdManager
import kotlinx.coroutines.CoroutineScope

class AdCompletionHandler(private val player: AdManager): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.endRequested = true
        player.endCurrentAd(player.endFlags.get(player.index))
    }
}
