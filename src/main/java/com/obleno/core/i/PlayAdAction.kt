/*
 * Starts the current ad and then logs the play, passing null through getOrNull when the index is
 * outside the ads list.
 */
package com.obleno.core.i

import admanager.AdManager
import kotlinx.coroutines.CoroutineScope

class PlayAdAction(private val player: AdManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.playCurrentAd()
        player.logPlay(player.ads.getOrNull(player.index))
    }
}
