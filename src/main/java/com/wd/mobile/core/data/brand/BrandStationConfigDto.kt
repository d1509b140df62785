/*
 * Plain per-station settings: stream and logo URLs, display text, and flags for enabling the
 * station and its optional features.
 */
package com.wd.mobile.core.data.brand

data class BrandStationConfigDto(
    val id: String,
    val streamUrl: String,
    val description: String,
    val logoUrl: String,
    val isEnabled: Boolean,
    val isScheduleEnabled: Boolean,
    val displayName: String,
    val hasRecentlyPlayed: Boolean,
    val hasLiveGames: Boolean
)
