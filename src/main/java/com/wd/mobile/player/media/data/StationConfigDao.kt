package com.wd.mobile.player.media.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.wd.mobile.core.data.brand.local.StationConfigEntity
import kotlinx.coroutines.flow.Flow

/** The brand's station configuration (table stations_config). */
@Dao
interface StationConfigDao {
    @Upsert
    suspend fun insertAll(stations: List<StationConfigEntity>)

    @Query("SELECT * FROM stations_config WHERE isEnabled")
    fun liveStations(): Flow<List<StationConfigEntity>>

    @Query("SELECT * FROM stations_config WHERE isScheduleEnabled")
    fun scheduleStations(): Flow<List<StationConfigEntity>>
}
