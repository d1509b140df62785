/*
 * Sends HTTP GET and POST requests through an OkHttp client wrapped by Firebase Performance
 * monitoring, and turns each reply into an HttpResponse. Both request paths take a fresh builder
 * from the injected RequestBuilder and add If-None-Match when an ETag is given. They run the call
 * synchronously and pass the Response to parseResponse. parseResponse throws on failure codes and
 * otherwise copies the code, body stream, length, max-age and ETag. get and post defer to the
 * Network interface's own implementations.
 */
package com.news.screens.repository.network

import androidx.annotation.CheckResult
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.news.screens.repository.BaseRepository
import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Network implementation backed by OkHttp, providing GET and POST requests with ETag caching.
 *
 * @property okHttpClient the OkHttp client used to execute requests
 * @property requestBuilder builder that creates [Request.Builder] instances for each URL
 */
internal open class OkHttpNetwork(
    private val okHttpClient: OkHttpClient,
    private val requestBuilder: RequestBuilder
) : Network {

    @CheckResult
    override fun get(url: String, etag: String?) =
        super.get(url, etag)

    @CheckResult
    override fun post(url: String, etag: String?, postBody: String) =
        super.post(url, etag, postBody)

    override suspend fun getHttpResponse(url: String, etag: String?): HttpResponse {
        // This local shadows the constructor field, so every call works on its own new
        // Request.Builder.
        val requestBuilder = requestBuilder.createBuilder(url)
        if (etag != null) {
            requestBuilder.addHeader(IF_NONE_MATCH_HEADER, etag)
        }
        // Executes synchronously via the Firebase wrapper so the call is timed; an IOException
        // from OkHttp propagates to the caller.
        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(requestBuilder.build()))
        return parseResponse(response)
    }

    override suspend fun postHttpResponse(
        url: String,
        etag: String?,
        postBody: String
    ): HttpResponse {
        val requestBuilder = requestBuilder.createBuilder(url)
        if (etag != null) {
            requestBuilder.addHeader(IF_NONE_MATCH_HEADER, etag)
        }
        requestBuilder.addHeader(CONTENT_TYPE_HEADER, APPLICATION_JSON)
        // The JSON media type goes on the body as well as in the explicit Content-Type header.
        requestBuilder.post(RequestBody.create(APPLICATION_JSON.toMediaTypeOrNull(), postBody))
        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(requestBuilder.build()))
        return parseResponse(response)
    }

    private fun parseResponse(response: Response): HttpResponse {
        // isSuccessful covers only 2xx codes, so a 304 Not Modified reaches the next check and
        // passes only when it carries a body.
        if (!response.isSuccessful) {
            if (response.code != 304 || response.body == null) {
                // The body is closed before throwing so the connection is released.
                response.body?.close()
                throw RuntimeException("Http Error: ${response.code}")
            }
        }
        val httpResponse = HttpResponse().apply {
            code = response.code
            // The stream is left open here; whoever reads HttpResponse.body must close it.
            body = response.body!!.byteStream()
            // OkHttp reports -1 when the length is unknown.
            contentLength = response.body!!.contentLength()
            // maxAgeSeconds is -1 without a max-age directive; takeIf maps 0 or -1 to null, while
            // "max-age=300" yields "300".
            headers[BaseRepository.MAX_AGE_HEADER] =
                CacheControl.parse(response.headers).maxAgeSeconds.takeIf { it > 0 }?.toString()
            // Null when the server sent no ETag header.
            headers[BaseRepository.ETAG_HEADER] = response.headers[BaseRepository.ETAG_HEADER]
        }
        return httpResponse
    }

    companion object {
        private const val APPLICATION_JSON = "application/json"
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val IF_NONE_MATCH_HEADER = "If-None-Match"
    }
}
