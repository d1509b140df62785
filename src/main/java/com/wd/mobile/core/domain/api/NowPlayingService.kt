/*
 * Retrofit endpoint for a station's recently played items; the podcastId parameter fills the
 * stationId path segment.
 */
package com.wd.mobile.core.domain.api

import com.wd.mobile.core.data.model.NowPlayingItem
import retrofit2.http.GET
import retrofit2.http.Path

interface NowPlayingService {

    @GET("recently-played/{stationId}")
    suspend fun getNowPlayingList(
        @Path("stationId")
        podcastId: String,
    ): ArrayList<NowPlayingItem>

}
