/*
 * Retrofit endpoint for the automotive audio catalog, sent with a phone device-type header and the
 * given value substituted into the path.
 */
package com.wd.mobile.player.auto

import com.wd.mobile.player.auto.model.MediaCatalog
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface MediaAutoService {

    @Headers("Device-Type: phone")
    @GET("/apps/{apiVersion}/automotive/audio")
    suspend fun getAutoMediaList(@Path("apiVersion") apiVersion: String): MediaCatalog
}
