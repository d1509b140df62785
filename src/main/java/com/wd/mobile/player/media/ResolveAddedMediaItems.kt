package com.wd.mobile.player.media

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession

internal suspend fun MediaSession.resolveAddedMediaItems(
    controller: MediaSession.ControllerInfo,
    service: MediaService,
    mediaItems: MutableList<MediaItem>,
): MutableList<MediaItem> {
    // Items from an Auto companion controller are not added to the library.
    if (!isAutoCompanionController(controller)) {
        service.mediaLibrary.addItems(mediaItems)
    }

    // Replace each requested item with its entry in the media library.
    return mediaItems.map {
        // Each requested mediaId must already be in the library, or the !! throws; items from an
        // Auto companion rely on existing entries.
        service.mediaLibrary.getMediaItemByMediaId(it.mediaId)!!
    }.toMutableList()
}
