/*
 * Defines the Room row for one station's config, keyed by station id.
 */
package com.wd.mobile.core.data.brand.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only mobileStreamUrl has a column default in the Room schema; the other columns have none.
 */
@Entity(tableName = "stations_config")
data class StationConfigEntity(
    @PrimaryKey val stationId: String,
    val streamUrl: String,
    @ColumnInfo(defaultValue = "") val mobileStreamUrl: String,
    val description: String,
    val logoUrl: String,
    val isEnabled: Boolean,
    val isScheduleEnabled: Boolean,
    val displayName: String,
    val hasRecentlyPlayed: Boolean,
    val hasLiveGames: Boolean
)
