package com.wd.mobile.frames.common.views.player.mapper

import com.google.gson.Gson
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.core.domain.player.entities.AudioPlayingStatus
import javax.inject.Inject

class MediaToDomainMapper @Inject constructor(private val gson: Gson) {

    /**
     * Always returns Play. A null media gives an empty JSON, URL and source type. originalMedia is
     * passed through as is.
     */
    fun mapToDomain(media: Media?, originalMedia: String, mediaId: String?): AudioPlayingStatus {
        val jsonMedia = if (media == null) "" else gson.toJson(media)
        return AudioPlayingStatus.Play(
            decoratedPlayMediaInfo = jsonMedia ?: "",
            decoratedPlayMediaUrl = media?.contentUrl ?: "",
            mediaType = media?.extras?.get("type") ?: "",
            originalMedia = originalMedia,
            frameId = mediaId ?: ""
        )
    }
}
