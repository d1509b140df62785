package com.wd.mobile.media.domain.mapper

import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.model.LastPlayedMediaEntity
import com.wd.mobile.core.data.model.WDImage
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.core.model.WDMediaType
import com.wd.mobile.core.model.asMediaType
import javax.inject.Inject

/** The saved last played media as the older player's WDMedia, with its saved position. */
class LastPlayedMediaMapper @Inject constructor() {
    fun map(entity: LastPlayedMediaEntity, position: Long?): WDMedia = WDMedia(
        contentUrl = entity.contentUrl,
        title = Text(entity.title),
        description = Text(entity.description),
        thumbnail = WDImage(entity.thumbnail, "", 0, 0),
        startDateTimeUTC = entity.startTime,
        endDateTimeUTC = entity.endTime,
        extras = buildMap {
            put("type", when (entity.mediaType.asMediaType) {
                MediaType.Podcast -> WDMediaType.Podcast.value
                MediaType.CatchUp -> WDMediaType.CatchUp.value
                else -> WDMediaType.Live.value
            })
            position?.let { put("lastPlayedPosition", it.toString()) }
        },
    )
}
