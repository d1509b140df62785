package com.wd.mobile.core.data.model

import androidx.media3.common.MediaItem
import com.wd.mobile.core.ext.endTimeShow
import com.wd.mobile.core.ext.fullscreenImage
import com.wd.mobile.core.ext.mediaType
import com.wd.mobile.core.ext.startTimeShow

const val LAST_PLAYED_TABLE = "media_history"

/**
 * Missing extras or a missing station_id key both give an empty stationId, never null, so history
 * rows always store a string.
 */
fun MediaItem.toLastPlayedMedia(): LastPlayedMediaEntity {
    return LastPlayedMediaEntity(
        mediaId = mediaId,
        title = mediaMetadata.title.toString(),
        subtitle = mediaMetadata.artist.toString(),
        audioUrl = localConfiguration?.uri.toString(),
        mediaType = mediaType.toMetadataInt(),
        smallImageUrl = mediaMetadata.artworkUri.toString(),
        startTime = startTimeShow,
        endTime = endTimeShow,
        fullscreenImageUrl = fullscreenImage,
        stationId = mediaMetadata.extras?.getString("station_id", "") ?: ""
    )
}
