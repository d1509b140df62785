/*
 * Retrofit endpoint returning the live games list for a station id placed in the path.
 */
package com.wd.mobile.core.domain.api

import com.wd.mobile.core.data.model.live_games.LiveGameDto
import retrofit2.http.GET
import retrofit2.http.Path

interface LiveGamesService {

    @GET("live-games/{stationId}")
    suspend fun getLiveGames(
        @Path("stationId")
        stationId: String
    ): ArrayList<LiveGameDto>
}
