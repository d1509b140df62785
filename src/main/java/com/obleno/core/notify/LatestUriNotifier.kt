/*
 * Tells each listener that the player's latest URI is stream-ready; if none is set, it does
 * nothing and returns null.
 */
package com.obleno.core.notify

import app.playback.player.AdBreakPlayer

class LatestUriNotifier(private val source: AdBreakPlayer) {
    fun notifyLatestUri() = source.latestUri?.let { uri ->
        source.listeners.forEach { listener ->
            listener.streamReady(uri)
        }
    }
}
