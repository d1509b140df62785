/*
 * Outside an extended ad, tells every listener that the latest URI finished, and does nothing when
 * that URI is null; during an extended ad, ends the ad break instead.
 */
package com.obleno.core.playback

import app.playback.player.AdBreakPlayer

internal class PlaybackFinishedNotifier(private val player: AdBreakPlayer) {
    fun notifyFinished() {
        if (!player.isPlayingExtendedAd) {
            val completedUri = player.latestUri
            if (completedUri != null) {
                for (listener in player.listenerList) {
                    listener.didFinishPlayingUrl(player, completedUri)
                }
            }
        } else {
            player.adBreakFinished()
        }
    }
}
