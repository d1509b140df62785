/*
 * Room row for one live station, keyed by its stream URL, so each stream URL has at most one row.
 */
package com.wd.mobile.core.data.live.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(
    tableName = "live_stations"
)
/**
 * Room cannot store LocalDateTime or LiveVideoType by itself, so these columns need type
 * converters registered with the database.
 */
data class LiveStationEntity(
    @PrimaryKey val streamUrl: String,
    val stationId: String,
    val brandId: String,
    val title: String,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val presenterUrl: String,
    val thumbnailUrl: String,
    val hasLiveGames: Boolean,
    val liveVideoType: LiveVideoType,
    val videoId: String,
    val description: String,
    val lastUpdated: LocalDateTime,
)
