package com.wd.mobile.core.domain.schedules

import com.wd.mobile.core.data.model.MediaPlaybackEntity
import com.wd.mobile.core.domain.common.Result
import com.wd.mobile.core.domain.common.errors.DataError
import kotlinx.coroutines.flow.Flow

interface SchedulesRepository {
    fun selectStation(stationId: String)
    suspend fun getScheduleProgress(scheduleId: String): MediaPlaybackEntity?
    fun clearCache()
    /**
     * The schedule of the selected station, or the network error that stopped it.
     */
    val schedulesFlow: Flow<Result<List<ScheduleItem>, DataError.Network>>
}
