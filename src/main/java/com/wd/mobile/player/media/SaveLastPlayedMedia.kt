/*
 * Persists playback state for the current item. Live items are recorded as the last played media.
 * Podcast and catch-up items with a known duration get their position and last-played record
 * written together.
 */
package com.wd.mobile.player.media

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.room.withTransaction
import com.wd.mobile.core.data.model.MediaPlaybackEntity
import com.wd.mobile.core.data.model.toLastPlayedMedia
import com.wd.mobile.core.ext.mediaType
import com.wd.mobile.core.ext.setEndTimeShow
import com.wd.mobile.core.model.MediaType

internal suspend fun saveLastPlayedMedia(
    service: MediaService,
    currentMediaItem: MediaItem,
    playerDuration: Long,
    currentPosition: Long,
) {
    if (currentMediaItem.mediaType == MediaType.Live) {
        val lastPlayedMedia = currentMediaItem.toLastPlayedMedia()
        service.db.lastPlayedMediaDao().insert(
            lastPlayedMedia
        )
    }

    // With an unknown duration, no position is saved; live items were already stored above.
    if (playerDuration == C.TIME_UNSET) {
        return
    }

    // Only podcast and catch-up items reach the playback position table; every other type stops
    // here.
    when (currentMediaItem.mediaType) {
        MediaType.Podcast, MediaType.CatchUp -> {
            val mediaPlaybackEntity = MediaPlaybackEntity(
                currentMediaItem.mediaId,
                currentPosition,
                playerDuration
            )

            // Podcasts get their end time set from the player duration before saving; catch-up
            // items are stored unchanged.
            val currentMediaItem = if (currentMediaItem.mediaType == MediaType.Podcast) {
                currentMediaItem.setEndTimeShow(playerDuration)
            } else {
                currentMediaItem
            }
            // 再生位置と最後に再生したメディアを一つのトランザクションで保存する
            service.db.withTransaction {
                saveLastPlayedMediaEntities(
                    service,
                    mediaPlaybackEntity,
                    currentMediaItem
                )
            }
        }

        else -> {}
    }
}
