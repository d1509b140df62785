package com.obleno.core.notify

import media.AdSource

class LatestUriNotifierFive(private val source: AdSource) {
    /**
     * Listeners are told of the stream only once latestUri is set.
     */
    fun notifyLatestUri() = source.latestUri?.let { uri ->
        source.listeners.forEach { listener ->
            listener.streamReady(uri)
        }
    }
}
