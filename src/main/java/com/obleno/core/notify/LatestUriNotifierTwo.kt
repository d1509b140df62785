/*
 * Tells each listener that the player's latest URI is stream-ready; if no URI is set, it skips
 * every listener and returns null.
 */
package com.obleno.core.notify

import app.playback.player.AdBreakPlayer

class LatestUriNotifierTwo(private val source: AdBreakPlayer) {
    fun notifyLatestUri() = source.latestUri?.let { uri ->
        source.listeners.forEach { listener ->
            listener.streamReady(uri)
        }
    }
}
