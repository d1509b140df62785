package com.obleno.core.notify

import media.AdSource

class ListenerErrorNotifierTwo(private val source: AdSource, private val message: String) {
    fun notifyListeners() {
        // Every listener receives a separate Error carrying the same message.
        source.listeners.forEach { listener ->
            listener.error(Error(message))
        }
    }
}
