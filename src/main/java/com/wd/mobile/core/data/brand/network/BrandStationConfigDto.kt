package com.wd.mobile.core.data.brand.network

/**
 * DTO for a station configuration within a brand config.
 */
data class BrandStationConfigDto(
	val id: String,
	val streamUrl: String,
	val description: String,
	val logoUrl: String,
	val isEnabled: Boolean,
	val isScheduleEnabled: Boolean,
	val displayName: String,
	val hasRecentlyPlayed: Boolean,
	val hasLiveGames: Boolean,
	val streams: List<StreamDto>
)
