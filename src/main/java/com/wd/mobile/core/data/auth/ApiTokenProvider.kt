package com.wd.mobile.core.data.auth

/** Gives the API token that WDAuthInterceptor sends as the x-access-token header. */
interface ApiTokenProvider {
    fun provideApiToken(): String
}
