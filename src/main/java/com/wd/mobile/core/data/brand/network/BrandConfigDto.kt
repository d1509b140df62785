package com.wd.mobile.core.data.brand.network

/**
 * DTO for a brand configuration.
 */
data class BrandConfigDto(
	val name: String,
	val stations: List<BrandStationConfigDto>
)
