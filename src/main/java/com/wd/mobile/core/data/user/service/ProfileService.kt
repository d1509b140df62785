/*
 * Retrofit interface in which every endpoint takes a full URL at call time through @Url, not a
 * path under a base URL, and sends the caller's string as the Cookie header. The profile and email
 * calls return decoded DTOs, while deletion returns the raw Response.
 */
package com.wd.mobile.core.data.user.service

import com.wd.mobile.core.data.user.model.AccountDeletionDto
import com.wd.mobile.core.data.user.model.EmailEntityDto
import com.wd.mobile.core.data.user.model.EmailVerificationDto
import com.wd.mobile.core.data.user.model.UserProfileDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface ProfileService {

    @GET
    suspend fun profile(@Url url: String, @Header("Cookie") cookie: String): UserProfileDto

    /**
     * The deletion DTO is sent as the POST body by the Retrofit converter.
     */
    @POST
    suspend fun deleteProfile(
        @Url url: String,
        @Body appId: AccountDeletionDto,
        @Header("Cookie") cookies: String,
    ): Response<Unit>

    @POST
    suspend fun emailVerification(
        @Url url: String,
        @Header("Cookie") cookies: String,
        @Body email: EmailEntityDto,
    ): EmailVerificationDto
}
