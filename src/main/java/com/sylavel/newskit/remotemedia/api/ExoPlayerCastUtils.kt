/*
 * Reads Cast queue items back out of a CastPlayer's timeline. Each window index maps to its first
 * period, and that period's id serves as the Cast queue item id. Only items whose media custom
 * data carries the media item key are returned, so getMediaQueueItems can yield fewer entries than
 * mediaItemCount.
 */
package com.sylavel.newskit.remotemedia.api

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.MediaQueueItem

object ExoPlayerCastUtils {
    private const val KEY_MEDIA_ITEM = "mediaItem"

    fun getMediaQueueItem(player: CastPlayer, windowIndex: Int): MediaQueueItem? {
        // Guards against an unset index or an empty queue before the timeline is read.
        return if (windowIndex == C.INDEX_UNSET || player.mediaItemCount == 0) {
            null
        } else {
            getMediaQueueItem(player, windowIndex, Timeline.Window(), Timeline.Period())
        }
    }

    fun getMediaQueueItems(player: CastPlayer): List<MediaQueueItem> {
        val window = Timeline.Window()
        val period = Timeline.Period()
        // One Window and one Period are reused for every index in the loop.
        return (0 until player.mediaItemCount).map {
            getMediaQueueItem(player, it, window, period)
        }.filterNotNull()
    }

    private fun getMediaQueueItem(
        player: CastPlayer,
        windowIndex: Int,
        window: Timeline.Window,
        period: Timeline.Period
    ): MediaQueueItem? {
        player.currentTimeline.getWindow(windowIndex, window)
        player.currentTimeline.getPeriod(window.firstPeriodIndex, period)
        // A period id that isn't an Int, or an item lacking the key, gives null.
        val id = (period.id as? Int)
        return if (id != null) {
            val queueItem = player.getItem(id)
            if (queueItem?.media?.customData?.has(KEY_MEDIA_ITEM) == true) {
                queueItem
            } else {
                null
            }
        } else {
            null
        }
    }
}
