/*
 * Handles the first response to a request. A no-internet failure queues the request for a delayed
 * retry, and any other result goes straight to the callback.
 */
package com.obleno.core.retry

import manager.RetryManager
import obleno.core.HttpRequest
import obleno.core.Result2 as Result
import tasks.RetryTask

class RequestRetryLambda(private val urlString: String, private val callback: ((Boolean, String) -> Unit)?) : Function2<HttpRequest, Result, Unit> {
    override fun invoke(request: HttpRequest, result: Result) {
        if (RetryManager.failedWithNoInternet(result)) {
            // The count starts at 1, so the first delay uses backoff step 1.
            val retryTask = RetryTask(request, 1, callback)
            // The lock guards the shared fail map, which RetryOnFailureLambda also edits.
            RetryManager.lock.lock()
            RetryManager.requestFailMap[request] = retryTask
            RetryManager.lock.unlock()
            RetryManager.handler.postDelayed(retryTask, RetryManager.exponentialBackoffTimeDelay(retryTask.retryCount))
        } else {
            // A null callback drops the outcome.
            callback?.invoke(result is Result.Success, urlString)
        }
    }
}
