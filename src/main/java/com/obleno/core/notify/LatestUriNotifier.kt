package com.obleno.core.notify

import media.AdSource

class LatestUriNotifier(private val source: AdSource) {
    /**
     * Without a latestUri this does nothing and returns null.
     */
    fun notifyLatestUri() = source.latestUri?.let { uri ->
        source.listeners.forEach { listener ->
            listener.streamReady(uri)
        }
    }
}
