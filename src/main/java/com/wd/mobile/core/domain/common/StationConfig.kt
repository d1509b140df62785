/*
 * Immutable station description with the stream URL already chosen and the minibar title already
 * formatted.
 */
package com.wd.mobile.core.domain.common

data class StationConfig(
    val stationId: String,
    val streamUrl: String,
    val description: String,
    val logoUrl: String,
    val displayName: String,
    val hasRecentlyPlayed: Boolean,
    val hasLiveGames: Boolean,
    val minibarStationTitle: String
)
