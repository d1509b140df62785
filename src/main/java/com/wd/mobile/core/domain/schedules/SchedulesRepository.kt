package com.wd.mobile.core.domain.schedules

import com.wd.mobile.core.data.model.MediaPlaybackEntity
import kotlinx.coroutines.flow.Flow

interface SchedulesRepository {
    fun selectStation(stationId: String)
    suspend fun getScheduleProgress(scheduleId: String): MediaPlaybackEntity?
    fun clearCache()
    /**
     * The flow can emit null, so collectors must handle missing SchedulesData.
     */
    fun getSchedulesFlow(): Flow<SchedulesData?>
}
