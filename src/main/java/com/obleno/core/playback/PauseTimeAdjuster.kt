/*
 * Cancels the pending runnable and reduces remainingDelay by the time since pausedUptime; for
 * example, 5000 with a pause at 1000 and a current uptime of 3000 leaves 3000.
 */
package com.obleno.core.playback

import com.obleno.common.Utils
import app.playback.player.AdBreakPlayer

internal class PauseTimeAdjuster(private val player: AdBreakPlayer) {
    fun adjust() {
        if (!player.isPlayingExtendedAd && player.player.isBufferingWhilePaused) {
            player.pendingRunnable?.let { player.handler.removeCallbacks(it) }
            player.remainingDelay = player.remainingDelay - (Utils.getUptimeMillis() - player.pausedUptime)
        }
    }
}
