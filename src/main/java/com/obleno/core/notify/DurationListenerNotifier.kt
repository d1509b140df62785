/*
 * Sends each listener of the ad break player the player's current duration, together with a value
 * fixed at construction.
 */
package com.obleno.core.notify

import app.playback.player.AdBreakPlayer

class DurationListenerNotifier(private val source: AdBreakPlayer, private val value: Double) {
    fun notifyListeners() {
        source.listeners.forEach { listener ->
            listener.duration(source.player.duration, value)
        }
    }
}
