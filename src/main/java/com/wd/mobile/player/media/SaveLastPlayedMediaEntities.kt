/*
 * Inserts the playback position entity, then the item's last-played record; saveLastPlayedMedia
 * calls it inside a transaction so both inserts commit or fail together.
 */
package com.wd.mobile.player.media

import androidx.media3.common.MediaItem
import com.wd.mobile.core.data.model.MediaPlaybackEntity
import com.wd.mobile.core.data.model.toLastPlayedMedia

internal suspend fun saveLastPlayedMediaEntities(
    service: MediaService,
    mediaPlaybackEntity: MediaPlaybackEntity,
    currentMediaItem: MediaItem,
) {
    service.db.mediaPlaybackDao().insert(
        mediaPlaybackEntity
    )

    val lastPlayedMedia = currentMediaItem.toLastPlayedMedia()
    service.db.lastPlayedMediaDao().insert(
        lastPlayedMedia
    )
}
