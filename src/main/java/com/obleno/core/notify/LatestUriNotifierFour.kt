package com.obleno.core.notify

import media.AdSource

class LatestUriNotifierFour(private val source: AdSource) {
    /**
     * A null latestUri skips all listeners; otherwise each gets it.
     */
    fun notifyLatestUri() = source.latestUri?.let { uri ->
        source.listeners.forEach { listener ->
            listener.streamReady(uri)
        }
    }
}
