/*
 * Calls skipAd on the AdManager with the Error captured at construction.
 */
package com.obleno.core.i

import admanager.AdManager
import kotlinx.coroutines.CoroutineScope

class SkipAdWithErrorAction(private val player: AdManager, private val error: Error) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.skipAd(error)
    }
}
