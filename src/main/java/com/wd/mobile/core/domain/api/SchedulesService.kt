/*
 * Retrofit endpoint fetching the schedule for a station id, returned as a ScheduleRequest object.
 */
package com.wd.mobile.core.domain.api

import com.wd.mobile.core.data.schedule.ScheduleRequest
import retrofit2.http.GET
import retrofit2.http.Path

interface SchedulesService {
    @GET("schedule/{stationId}")
    suspend fun getSchedulesList(
        @Path("stationId")
        stationId: String,
    ): ScheduleRequest

}
