/*
 * OkHttp interceptor that copies each request and adds an x-access-token header read from the
 * api_token string resource.
 */
package com.zensario.tsliveen.utils

import android.content.Context

import com.zensario.tsliveen.R

import okhttp3.Interceptor
import okhttp3.Response

class WDInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
            .addHeader("x-access-token", context.getString(R.string.api_token))

        return chain.proceed(requestBuilder.build())
    }
}
