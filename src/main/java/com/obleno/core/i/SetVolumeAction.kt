/*
 * Passes the volume captured at construction to setVolume; the coroutine scope argument is not
 * used.
 */
package com.obleno.core.i

import admanager.AdManager
import kotlinx.coroutines.CoroutineScope

internal class SetVolumeAction(private val player: AdManager, private val volume: Float) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.setVolume(volume)
    }
}
