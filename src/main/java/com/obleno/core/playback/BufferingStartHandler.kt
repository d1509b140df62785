/*
 * When the player is not on an extended ad and is buffering while paused, stamps the pause time
 * and reposts the pending runnable after the stored remaining delay.
 */
package com.obleno.core.playback

import com.obleno.common.Utils
import app.playback.player.AdBreakPlayer

internal class BufferingStartHandler(private val player: AdBreakPlayer) {
    fun handle() {
        if (!player.isPlayingExtendedAd && player.player.isBufferingWhilePaused) {
            player.pausedUptime = Utils.getUptimeMillis()
            // The runnable is removed first, so it is not left queued twice.
            if (player.handler.hasMessages(0)) {
                player.pendingRunnable?.let { player.handler.removeCallbacks(it) }
            }
            player.pendingRunnable?.let {
                player.handler.postDelayed(it, player.remainingDelay)
            }
        }
    }
}
