/*
 * Suspend action that ends the current ad with endCurrentAd(true) and then calls playCurrentAd,
 * always in that order.
 */
package com.obleno.core.i

import admanager.AdManager
import kotlinx.coroutines.CoroutineScope

internal class AdCompleteAndPlayAction(private val player: AdManager): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.endCurrentAd(true)
        player.playCurrentAd()
    }
}
