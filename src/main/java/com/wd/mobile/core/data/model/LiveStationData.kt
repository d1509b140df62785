/*
 * Immutable value of overlay colours, drawable IDs, a thumbnail URL and a live-games flag for a
 * live station.
 */
package com.wd.mobile.core.data.model

import androidx.annotation.DrawableRes

/**
 * Only stationNameImage may be null; videoButtonDrawable is always set.
 */
data class LiveStationData(
    val shadowOverlayColors: List<Int>,
    @DrawableRes val stationNameImage: Int?,
    @DrawableRes val videoButtonDrawable: Int,
    val autoThumbnailUrl: String,
    val hasLiveGames: Boolean
)
