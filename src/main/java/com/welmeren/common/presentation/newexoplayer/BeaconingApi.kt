/*
 * Sends a GET to a caller-given URL and emits the Response, with the body discarded as Void.
 */
package com.welmeren.common.presentation.newexoplayer

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.Observable

interface BeaconingApi {
    @GET
    fun callBeacon(@Url url: String): Observable<Response<Void>>
}
