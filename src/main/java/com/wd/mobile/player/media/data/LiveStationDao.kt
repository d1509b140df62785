package com.wd.mobile.player.media.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.wd.mobile.core.data.live.local.LiveStationEntity
import kotlinx.coroutines.flow.Flow

/** The on-air stations as last fetched (table live_stations). */
@Dao
interface LiveStationDao {
    @Upsert
    suspend fun insertAll(stations: List<LiveStationEntity>)

    @Query("SELECT * FROM live_stations")
    fun stations(): Flow<List<LiveStationEntity>>
}
