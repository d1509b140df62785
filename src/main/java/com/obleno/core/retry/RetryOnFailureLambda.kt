/*
 * Handles each retried response. No-internet failures are posted again with a growing backoff
 * until the count reaches 10. Success, any other failure, or giving up removes the request from
 * the shared fail map and reports the outcome to the callback.
 */
package com.obleno.core.retry

import manager.RetryManager
import obleno.core.HttpRequest
import obleno.core.Result2 as Result
import tasks.RetryTask

class RetryOnFailureLambda(private val request: RetryTask) : Function2<HttpRequest, Result, Unit> {
    override fun invoke(httpRequest: HttpRequest, result: Result) {
        if (RetryManager.failedWithNoInternet(result)) {
            // Counts below 10 earn another post, so a task that starts at 1 is posted again at
            // counts 2 through 10 before this branch gives up.
            if (request.retryCount >= 10) {
                RetryManager.lock.lock()
                RetryManager.requestFailMap.remove(httpRequest)
                RetryManager.lock.unlock()
                val callback = request.callback
                if (callback != null) {
                    val success = result is Result.Success
                    val url = request.request.urlString
                    callback.invoke(success, url)
                }
            } else {
                // The count is incremented before posting, so the delay matches the next attempt.
                request.retryCount++
                RetryManager.handler.postDelayed(request, RetryManager.exponentialBackoffTimeDelay(request.retryCount))
            }
        } else {
            // Leaving the entry in the map after a final outcome would keep the request registered
            // as still failing.
            RetryManager.lock.lock()
            RetryManager.requestFailMap.remove(httpRequest)
            RetryManager.lock.unlock()
            val callback = request.callback
            if (callback != null) {
                val success = result is Result.Success
                val url = request.request.urlString
                callback.invoke(success, url)
            }
        }
    }
}
