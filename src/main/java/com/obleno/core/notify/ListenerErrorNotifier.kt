package com.obleno.core.notify

import media.AdSource

class ListenerErrorNotifier(private val source: AdSource, private val message: String) {
    fun notifyListeners() {
        // Each listener gets its own Error instance built from the message.
        source.listeners.forEach { listener ->
            listener.error(Error(message))
        }
    }
}
