package com.wd.mobile.core.data.recentlyplayed.data.repository.rest

import com.wd.mobile.core.data.recentlyplayed.data.model.RecentlyPlayedRemoteMetadata
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The content API's theater endpoint (apps/{app}/theaters/{theater}), narrowed to one screen. */
interface RecentlyPlayedService {
    @GET("apps/{app}/theaters/{theater}")
    suspend fun loadRecentlyPlayedMetadata(
        @Path("app") appId: String,
        @Path("theater") theaterId: String,
        @Query("screen_ids") screenId: String,
    ): RecentlyPlayedRemoteMetadata
}
