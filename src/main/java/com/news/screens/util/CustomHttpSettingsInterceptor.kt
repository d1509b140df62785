/*
 * Adds the enabled custom headers from settings to each outgoing OkHttp request. intercept keeps
 * only the enabled entries and builds a Headers set from their own key and value. It appends that
 * set to the request's existing headers before proceeding. When no header is enabled, the original
 * request goes through unchanged.
 */
package com.news.screens.util

import com.news.screens.settings.CustomHttpSettings
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * [CustomHttpSettingsInterceptor] is used to intercept network calls and add the enabled custom
 * http headers defined in settings.
 */
class CustomHttpSettingsInterceptor(private val customHttpSettings: CustomHttpSettings) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        customHttpSettings
            .headers
            .filterValues { header -> header.enabled }
            .toMap()
            .values
            .let { values ->
                if (values.isEmpty()) { // no enabled headers, proceed with the original request
                    chain.proceed(chain.request())
                } else {
                    Headers.Builder()
                        .apply {
                            // A null value is sent as an empty string, and a name that already
                            // exists on the request gets a second entry rather than replacing the
                            // first.
                            values.forEach { header ->
                                add(header.key, header.value.orEmpty())
                            }
                        }
                        .build()
                        .let {
                            val request = chain.request().let { original ->
                                original.newBuilder().headers(original.headers.newBuilder().addAll(it).build()).build()
                            }
                            chain.proceed(request)
                        }
                }
            }
}
