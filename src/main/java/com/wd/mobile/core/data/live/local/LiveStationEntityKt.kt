/*
 * Maps a network live-station DTO to the Room row. It derives a video id from the live video URL
 * and turns the video type string into an enum.
 */
@file:JvmName("LiveStationEntityKt")

package com.wd.mobile.core.data.live.local

import androidx.annotation.VisibleForTesting
import com.wd.mobile.core.data.live.network.LiveStationDto
import com.wd.mobile.core.ext.toUri
import com.wd.mobile.core.util.toLocalDateTime
import java.time.LocalDateTime

fun LiveStationDto.asEntity(): LiveStationEntity {
    // Video id comes from the "v" query parameter, a ".../live/<id>" path or a youtu.be short link
    val videoId = if (!liveVideoUrl.isNullOrEmpty()) {
        val videoUri = liveVideoUrl.toUri()
        // The checks run in order, so a URL with both a v parameter and a live segment uses the
        // parameter: watch?v=abc gives abc.
        if (videoUri.queryParameterNames.contains("v")) {
            videoUri.getQueryParameter("v").orEmpty()
        } else if (videoUri.pathSegments.contains("live")) {
            // This takes the last segment, not the one after live: .../live/abc gives abc, but
            // .../live/abc/x gives x.
            videoUri.lastPathSegment.orEmpty()
        } else if (videoUri.host?.contains("youtu.be") == true && videoUri.pathSegments.size == 1) {
            // The host matches by substring, and there must be exactly one path segment:
            // youtu.be/abc gives abc.
            videoUri.lastPathSegment.orEmpty()
        } else {
            ""
        }
    } else {
        ""
    }

    // lastUpdated is the device clock at mapping time, not a value from the DTO.
    return LiveStationEntity(
        streamUrl = streamUrl,
        stationId = stationId,
        brandId = brandId,
        title = title,
        startTime = startTime.toLocalDateTime(),
        endTime = endTime.toLocalDateTime(),
        presenterUrl = presenterImage,
        thumbnailUrl = thumbnailImage,
        hasLiveGames = hasLiveGames,
        liveVideoType = liveVideoType.toLiveVideoType(),
        videoId = videoId,
        description = description,
        lastUpdated = LocalDateTime.now()
    )
}

/**
 * The match is exact and case-sensitive: "YouTube" or any unknown string falls back to NONE, the
 * same as "none".
 */
@VisibleForTesting
internal fun String.toLiveVideoType() = when (this) {
    "simpleStream" -> LiveVideoType.SIMPLE_STREAM
    "youtube" -> LiveVideoType.YOUTUBE
    "none" -> LiveVideoType.NONE
    else -> LiveVideoType.NONE
}
