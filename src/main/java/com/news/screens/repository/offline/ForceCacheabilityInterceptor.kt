package com.news.screens.repository.offline

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of the frames' client: answers that say nothing about caching are made
 * cacheable for a short time, so frames can show them again offline.
 */
open class ForceCacheabilityInterceptor(private val maxAgeSeconds: Int = DEFAULT_MAX_AGE_SECONDS) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful || response.header(CACHE_CONTROL) != null) return response
        return response.newBuilder()
            .removeHeader(PRAGMA)
            .header(CACHE_CONTROL, "public, max-age=$maxAgeSeconds")
            .build()
    }

    companion object {
        const val DEFAULT_MAX_AGE_SECONDS = 60
        private const val CACHE_CONTROL = "Cache-Control"
        private const val PRAGMA = "Pragma"
    }
}
