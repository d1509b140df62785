/*
 * Reports one failure to every registered listener, building a new Error from the stored message
 * for each one.
 */
package com.obleno.core.playback

import app.playback.player.AdBreakPlayer

internal class ErrorNotifier(private val player: AdBreakPlayer, private val errorMessage: String) {
    fun notifyError() {
        for (listener in player.listenerList) {
            listener.onError(player, Error(errorMessage))
        }
    }
}
