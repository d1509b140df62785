/*
 * Holds a named brand together with its list of station configurations.
 */
package com.wd.mobile.core.data.brand

data class BrandConfigDto(
    val name: String,
    val stations: List<BrandStationConfigDto>
)
