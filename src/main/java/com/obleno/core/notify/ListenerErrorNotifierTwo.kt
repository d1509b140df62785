/*
 * Reports the stored message to each listener of the ad break player, wrapped in a new Error for
 * every listener.
 */
package com.obleno.core.notify

import app.playback.player.AdBreakPlayer

class ListenerErrorNotifierTwo(private val source: AdBreakPlayer, private val message: String) {
    fun notifyListeners() {
        source.listeners.forEach { listener ->
            listener.error(Error(message))
        }
    }
}
