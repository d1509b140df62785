/*
 * Wraps one HTTP request whose URL, method, headers, body and timeout are fixed at construction.
 * The request runs either as a coroutine on the Main dispatcher that reports to a callback, or as
 * a suspending call that returns a Result2. Only the last launched job is kept, so cancel reaches
 * only that one.
 */
package obleno.core

import com.obleno.common.Utils
import com.obleno.core.coroutine.executeApiRequest
import com.obleno.core.coroutine.executeRequest
import com.obleno.core.coroutine.executeSuspendingRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HttpRequest @JvmOverloads constructor(
    val urlString: String,
    val httpMethod: Utils.HttpMethodEnum = Utils.HttpMethodEnum.GET,
    val headers: Map<String, String>? = null,
    val body: ByteArray? = null,
    val timeout: Int? = 60000
) {
    private var job: Job? = null

    fun cancel() {
        job?.cancel()
    }

    fun execute(
        callback: ((Any?, Any?) -> Unit)? = null
    ) {
        // Each call creates a new scope and replaces the stored job without cancelling the
        // previous one, which keeps running.
        val job = CoroutineScope(Dispatchers.Main).launch {
            executeRequest(callback)
        }
        this.job = job
    }

    fun executeForApiResponse(
        callback: ((Any?, Any?) -> Unit)? = null
    ) {
        val job = CoroutineScope(Dispatchers.Main).launch {
            executeApiRequest(callback)
        }
        this.job = job
    }

    suspend fun executeSuspendingCall(dispatcher: CoroutineDispatcher = Dispatchers.Default): Result2 {
        return withContext(dispatcher) {
           executeSuspendingRequest()
        }
    }
}
