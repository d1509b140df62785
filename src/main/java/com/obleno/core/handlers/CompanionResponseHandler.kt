package com.obleno.core.handlers

import app.stream.afr.AdStreamManager
import ads.AdsContext
import obleno.core.Result2

/**
 * The AFR answer to a companion request: a 2xx body goes to the caller as Success(body); a failed
 * request is logged and handed on as the Failure.
 */
class CompanionResponseHandler(
    private val manager: AdStreamManager,
    private val companionZoneId: String,
    private val adId: String?,
    private val responseHandler: (Result2) -> Unit
) : (Any?, Any?) -> Unit {
    override fun invoke(request: Any?, result: Any?) {
        when (result) {
            is Result2.Success -> responseHandler(Result2.Success((result.success as? Pair<*, *>)?.first))
            is Result2.Failure -> {
                manager.logAfrRequestError(companionZoneId, adId, manager.currentAdBaseManager as? AdsContext)
                responseHandler(result)
            }
        }
    }
}
