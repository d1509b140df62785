/*
 * Immutable value holding what a live station view needs: show identity and timing, stream and
 * video flags, and drawable resource IDs plus overlay colours for styling.
 */
package com.wd.mobile.core.domain.live

import androidx.annotation.DrawableRes
import com.wd.mobile.core.data.live.local.LiveVideoType
import java.time.LocalDateTime

/**
 * Drawable fields hold Android resource IDs; only stationNameImage may be null.
 */
data class LiveStation
    (
    val stationId: String,
    val brandId: String,
    val title: String,
    val streamUrl: String,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val showDuration: String,
    val presenterUrl: String,
    val thumbnailUrl: String,
    val hasLiveVideo: Boolean,
    val hasLiveGames: Boolean,
    val liveVideoType: LiveVideoType,
    val liveVideoId: String,
    val description: String,
    @DrawableRes val rootBackgroundDrawable: Int,
    @DrawableRes val backgroundDrawable: Int,
    val shadowOverlayColors: List<Int>,
    @DrawableRes val stationNameImage: Int?,
    @DrawableRes val videoButtonDrawable: Int,
    @DrawableRes val placeholderStation: Int
)
