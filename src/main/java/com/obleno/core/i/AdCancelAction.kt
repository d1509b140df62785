/*
 * Suspend action that ends the current ad by calling endCurrentAd(false); the coroutine scope is
 * ignored.
 */
package com.obleno.core.i

import admanager.AdManager
import kotlinx.coroutines.CoroutineScope

class AdCancelAction(private val player: AdManager) :  suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.endCurrentAd(false)
    }
}
