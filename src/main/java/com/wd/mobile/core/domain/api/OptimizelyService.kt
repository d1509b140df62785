/*
 * Retrofit endpoint returning a feature-flag datafile, named by key, as a raw string.
 */
package com.wd.mobile.core.domain.api

import retrofit2.http.GET
import retrofit2.http.Path

interface OptimizelyService {
    @GET("datafiles/{key}.json")
    suspend fun getFeatureFlags(
        @Path("key")
        key: String
    ): String
}
