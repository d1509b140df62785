package com.obleno.core.notify

import media.AdSource

class LatestUriNotifierTwo(private val source: AdSource) {
    /**
     * Returns null and notifies nobody while latestUri is null.
     */
    fun notifyLatestUri() = source.latestUri?.let { uri ->
        source.listeners.forEach { listener ->
            listener.streamReady(uri)
        }
    }
}
