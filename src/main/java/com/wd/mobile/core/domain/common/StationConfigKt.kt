/*
 * Converts a stored station entity into a StationConfig for a given stream quality and minibar
 * title template.
 */
package com.wd.mobile.core.domain.common

import com.wd.mobile.core.data.brand.local.StationConfigEntity

fun StationConfigEntity.toStationConfig(minibarPlaceholderTitle: String, streamQuality: String): StationConfig {
    // Only "mobile" and "standard" are accepted; any other string throws IllegalStateException.
    val selectedStreamUrl = when (streamQuality) {
        "mobile" -> mobileStreamUrl
        "standard" -> streamUrl
        else -> throw IllegalStateException("Unknown type")
    }
    // For example, the template "Now on %s" with the display name "Radio" gives the minibar title
    // "Now on Radio".
    return StationConfig(
        stationId = stationId,
        streamUrl = selectedStreamUrl,
        description = description,
        logoUrl = logoUrl,
        displayName = displayName,
        hasRecentlyPlayed = hasRecentlyPlayed,
        hasLiveGames = hasLiveGames,
        minibarStationTitle = String.format(minibarPlaceholderTitle, displayName)
    )
}
