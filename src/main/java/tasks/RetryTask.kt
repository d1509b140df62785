package tasks

import com.obleno.core.retry.RetryOnFailureLambda
import obleno.core.HttpRequest
import obleno.core.Result2

/** One pending retry of a request; running it sends the request again. */
class RetryTask(
    val request: HttpRequest,
    var retryCount: Int,
    val callback: ((Boolean, String) -> Unit)?
) : Runnable {
    override fun run() {
        val onResult = RetryOnFailureLambda(this)
        request.execute { req, result -> onResult(req as HttpRequest, result as Result2) }
    }
}
