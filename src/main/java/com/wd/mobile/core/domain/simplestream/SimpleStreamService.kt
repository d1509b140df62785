package com.wd.mobile.core.domain.simplestream

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The live video stream service: the stream url of a station's live video with its ads. */
interface SimpleStreamService {
    @GET("live/{stationId}")
    suspend fun getLiveVideoURI(
        @Path("stationId") stationId: String,
        @Query("buildNumber") buildNumber: String,
        @Query("deviceId") deviceId: String,
        @Query("appName") appName: String,
        @Query("androidVersion") androidVersion: String,
        @Query("appBundleId") appBundleId: String,
        @Query("maxDuration") maxDuration: String,
        @Query("minDuration") minDuration: String,
        @Query("userAgent") userAgent: String,
        @Query("gdprFlag") gdprFlag: String,
        @Query("gdprString") gdprString: String,
        @Query("sessionIdForLifecycle") sessionIdForLifecycle: String,
        @Query("showTitle") showTitle: String,
        @Query("appVersion") appVersion: String,
    ): SimpleStreamResponse
}
