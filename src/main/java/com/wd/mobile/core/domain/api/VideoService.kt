/*
 * Retrofit endpoint that fetches a brand's video sections, with the brand id in the path.
 */
package com.wd.mobile.core.domain.api

import com.wd.mobile.core.data.model.video.VideoSectionDto
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoService {
    @GET("videos/{BRAND_ID}")
    suspend fun getVideos(
        @Path("BRAND_ID")
        brandId: String,
    ): List<VideoSectionDto>
}
