package com.news.screens.repository.network

import androidx.annotation.CheckResult
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle

/**
 * HTTP calls API
 */
interface Network {

    /**
     * Attempt a GET request
     * @param url - the url to GET from
     * @param etag - the previous etag for a resource, if present
     * @return the HttpResponse of the request
     */
    @CheckResult
    suspend fun getHttpResponse(url: String, etag: String? = null): HttpResponse

    /**
     * POST counterpart of getHttpResponse, with the etag handled the same way.
     */
    @CheckResult
    suspend fun postHttpResponse(url: String, etag: String? = null, postBody: String): HttpResponse

    // Rx bridges over the suspending calls
    @CheckResult
    fun get(url: String, etag: String? = null): Observable<HttpResponse> = rxSingle { getHttpResponse(url, etag) }.toObservable()

    /**
     * Each subscription to these bridges starts a new request. The stream emits one response and
     * completes, or errors.
     */
    @CheckResult
    fun post(url: String, etag: String? = null, postBody: String): Observable<HttpResponse> = rxSingle { postHttpResponse(url, etag, postBody) }.toObservable()
}
