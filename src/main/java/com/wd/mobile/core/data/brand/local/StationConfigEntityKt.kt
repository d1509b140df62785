/*
 * Converts a network station config into its Room entity, copying fields one to one except the two
 * stream URLs.
 */
@file:JvmName("StationConfigEntityKt")

package com.wd.mobile.core.data.brand.local

import com.wd.mobile.core.data.brand.network.BrandStationConfigDto
import com.wd.mobile.core.data.brand.network.StreamDto

fun BrandStationConfigDto.toStationEntity(): StationConfigEntity {
    // Each stream URL comes from the first stream of its kind: High becomes streamUrl and Standard
    // becomes mobileStreamUrl. first() throws NoSuchElementException if either kind is missing.
    return StationConfigEntity(
        stationId = this.id,
        streamUrl = this.streams.filterIsInstance<StreamDto.High>().first().streamUrl,
        mobileStreamUrl = this.streams.filterIsInstance<StreamDto.Standard>().first().streamUrl,
        description = this.description,
        logoUrl = this.logoUrl,
        isEnabled = this.isEnabled,
        isScheduleEnabled = this.isScheduleEnabled,
        displayName = this.displayName,
        hasRecentlyPlayed = this.hasRecentlyPlayed,
        hasLiveGames = this.hasLiveGames
    )
}
