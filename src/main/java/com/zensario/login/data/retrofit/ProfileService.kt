/*
 * Retrofit API for profile calls, each returning an RxJava Single that emits one parsed response
 * or an error.
 */
package com.zensario.login.data.retrofit

import com.zensario.login.data.models.EmailEntity
import com.zensario.login.data.models.EmailVerificationEntity
import com.zensario.login.data.models.UserProfileEntity

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface ProfileService {

    /**
     * Callers pass the full URL and the raw Cookie header value on every call, so this interface
     * holds no base path or session.
     */
    @GET
    fun profile(@Url url: String, @Header("Cookie") cookie: String): Single<UserProfileEntity>

    @POST
    fun emailVerification(@Url url: String, @Header("Cookie") cookies: String,
                          @Body email: EmailEntity): Single<EmailVerificationEntity>
}
