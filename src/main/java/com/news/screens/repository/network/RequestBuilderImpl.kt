/*
 * Gives each caller a new OkHttp Request.Builder, setting the URL only when it is non-null and
 * non-blank.
 */
package com.news.screens.repository.network

import okhttp3.Request

/**
 * Default [RequestBuilder] implementation that wraps [Request.Builder].
 */
internal open class RequestBuilderImpl : RequestBuilder {

    override fun createBuilder(url: String?): Request.Builder {
        return Request.Builder().apply {
            if (!url.isNullOrBlank()) {
                url(url)
            }
        }
    }
}
