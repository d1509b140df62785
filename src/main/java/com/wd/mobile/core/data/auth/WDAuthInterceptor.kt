/*
 * Adds an x-access-token header, with its value taken from ApiTokenProvider, to each OkHttp
 * request that passes through this interceptor.
 */
package com.wd.mobile.core.data.auth

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

internal class WDAuthInterceptor @Inject constructor(private val apiTokenProvider: ApiTokenProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The provider is asked on every request, so a changed token applies to the next call.
        return chain.request().newBuilder()
            .addHeader(name = "x-access-token", value = apiTokenProvider.provideApiToken())
            .build()
            .let(chain::proceed)
    }
}
