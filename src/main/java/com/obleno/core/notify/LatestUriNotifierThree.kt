package com.obleno.core.notify

import media.AdSource

class LatestUriNotifierThree(private val source: AdSource) {
    /**
     * When latestUri is null, no listener hears streamReady.
     */
    fun notifyLatestUri() = source.latestUri?.let {uri ->
        source.listeners.forEach { listener ->
            listener.streamReady(uri)
        }
    }
}
