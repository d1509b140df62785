/*
 * Retrofit endpoints for Alexa account linking. Both expand the shared PATH template, filling
 * {app} from the app argument and sending token as the Authorization header; one reads the urls
 * resource and the other the status resource.
 */
package com.wd.mobile.core.domain.alexa.service

import com.wd.mobile.core.data.model.AccountLinkingStatus
import com.wd.mobile.core.data.model.AppUrlsDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface AlexaService {
    @GET("$PATH/urls")
    suspend fun getAlexaAppToAppUrl(
        @Header("Authorization") token: String,
        @Path("app") app: String,
    ): AppUrlsDto

    @GET("$PATH/status")
    suspend fun getLinkingStatus(
        @Header("Authorization") token: String,
        @Path("app") app: String,
    ): AccountLinkingStatus
}
