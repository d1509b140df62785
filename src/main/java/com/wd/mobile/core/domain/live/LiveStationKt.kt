/*
 * Maps a stored live station entity into a LiveStation by merging three sources: entity fields for
 * show data, StationConfig for stream URL, description and the games flag, and Placeholders for
 * text templates, thumbnails and drawables.
 */
@file:JvmName("LiveStationKt")

package com.wd.mobile.core.domain.live

import com.wd.mobile.core.data.live.local.LiveStationEntity
import com.wd.mobile.core.data.live.local.LiveVideoType
import com.wd.mobile.core.data.model.Placeholders
import com.wd.mobile.core.domain.common.StationConfig
import com.wd.mobile.core.util.liveTime

/**
 * isAuto defaults to null, which acts like false: only an explicit true swaps in the auto
 * thumbnail.
 */
fun LiveStationEntity.toLiveStation(
    stationConfig: StationConfig,
    placeholder: Placeholders,
    isVideoEnabled: Boolean,
    isAuto: Boolean? = null
): LiveStation {
    // The subtitle template receives two arguments, start time first, then end time.
    val showDuration =
        String.format(placeholder.showDurationSubtitle, startTime.liveTime(), endTime.liveTime())
    // Since && binds tighter than ||, video needs the feature enabled and either YouTube with a
    // non-empty ID or a simple stream; SIMPLE_STREAM with an empty videoId still gives true.
    val hasLiveVideo = isVideoEnabled && (liveVideoType == LiveVideoType.YOUTUBE && videoId.isNotEmpty()
            || liveVideoType == LiveVideoType.SIMPLE_STREAM)

    val thumbnail = if(isAuto == true) placeholder.liveStation.autoThumbnailUrl else thumbnailUrl

    // Games show only when both the station config and the placeholder allow them.
    val hasLiveGames = stationConfig.hasLiveGames && placeholder.liveStation.hasLiveGames
    return LiveStation(
        stationId = stationId,
        brandId = brandId,
        title = title,
        streamUrl = stationConfig.streamUrl,
        startTime = startTime,
        endTime = endTime,
        showDuration = showDuration,
        presenterUrl = presenterUrl,
        thumbnailUrl = thumbnail,
        hasLiveVideo = hasLiveVideo,
        hasLiveGames = hasLiveGames,
        liveVideoType = liveVideoType,
        liveVideoId = videoId,
        description = stationConfig.description,
        rootBackgroundDrawable = placeholder.fullScreenRootBackground,
        backgroundDrawable = placeholder.fullScreenDrawableBackground,
        shadowOverlayColors = placeholder.liveStation.shadowOverlayColors,
        stationNameImage = placeholder.liveStation.stationNameImage,
        videoButtonDrawable = placeholder.liveStation.videoButtonDrawable,
        placeholderStation = placeholder.presenterPlaceholder
    )
}
