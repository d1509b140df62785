package com.news.screens.repository.network

import okhttp3.Request

/** Starts the OkHttp request of a URL (headers are added by the caller). */
interface RequestBuilder {
    fun createBuilder(url: String?): Request.Builder
}
