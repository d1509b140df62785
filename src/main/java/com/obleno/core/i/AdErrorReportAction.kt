/*
 * Calls reportError with the reason captured at construction and a null second argument, but only
 * while the manager is active.
 */
package com.obleno.core.i

import admanager.AdManager
import kotlinx.coroutines.CoroutineScope

class AdErrorReportAction(private val player: AdManager, private val reason: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (player.active) {
            player.reportError(reason, null)
        }
    }
}
