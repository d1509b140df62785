/*
 * Holds one live station entry as Gson parses it, with three JSON keys mapped to differently named
 * properties.
 */
package com.wd.mobile.core.data.live.network

import com.google.gson.annotations.SerializedName

/**
 * Only liveVideoUrl is declared nullable.
 */
data class LiveStationDto(
	@SerializedName("stationID") val stationId: String,
	@SerializedName("brandID") val brandId: String,
	val title: String,
	val streamUrl: String,
	val startTime: String,
	val endTime: String,
	@SerializedName("originalImage") val presenterImage: String,
	val thumbnailImage: String,
	val hasLiveGames: Boolean,
	val liveVideoType: String,
	val liveVideoUrl: String?,
	val description: String,
)
