/*
 * Retrofit endpoints for on-air stations: the full list, or one station addressed by its id in the
 * path.
 */
package com.wd.mobile.core.domain.api

import com.wd.mobile.core.data.live.network.LiveStationDto
import retrofit2.http.GET
import retrofit2.http.Path

interface LiveStationsService {

    @GET("on-air")
    suspend fun getStations(): List<LiveStationDto>

    @GET("on-air/{stationId}")
    suspend fun getStation(
        @Path("stationId")
        stationId: String
    ): LiveStationDto
}
