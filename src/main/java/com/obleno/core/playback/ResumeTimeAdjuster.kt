/*
 * Cancels the pending runnable and subtracts the uptime elapsed since pausedUptime from
 * remainingDelay; for example, 4000 less an elapsed 1500 leaves 2500.
 */
package com.obleno.core.playback

import com.obleno.common.Utils
import app.playback.player.AdBreakPlayer

internal class ResumeTimeAdjuster(private val player: AdBreakPlayer) {
    fun adjust() {
        if (!player.isPlayingExtendedAd && player.player.isBufferingWhilePaused) {
            player.pendingRunnable?.let { player.handler.removeCallbacks(it) }
            player.remainingDelay = player.remainingDelay - (Utils.getUptimeMillis() - player.pausedUptime)
        }
    }
}
