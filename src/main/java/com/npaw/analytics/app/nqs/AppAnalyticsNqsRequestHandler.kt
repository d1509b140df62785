/*
 * Queues analytics requests for NQS services and sends them one at a time from a background
 * coroutine, while session beats are scheduled separately through CoreAnalytics. execute builds
 * each request's parameters from the repository using the key list for its service, lets every
 * registered listener edit them, and puts the request on a blocking deque. A worker coroutine
 * takes requests and pushes them. When analytics is disabled it pushes them to a black-hole
 * consumer instead. destroy cancels the worker scope and enqueues a sentinel so a blocked take()
 * wakes up, then waits up to a second for the worker to finish. Beats use the same parameter path
 * and keep the time of the last beat in shared state.
 */
package com.npaw.analytics.app.nqs

import android.os.SystemClock
import com.npaw.analytics.app.WillSendRequestListener
import com.npaw.analytics.utils.Log.analytics
import com.npaw.core.CoreAnalytics
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.params.repository.ParamsRepository
import com.npaw.shared.extensions.Log
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class AppAnalyticsNqsRequestHandler(
    private val eventConsumer: EventConsumer,
    private val httpMethod: HttpMethod,
    private val coreAnalytics: CoreAnalytics,
    private val paramsRepository: ParamsRepository,
    private val arrayWillSendListeners: List<WillSendRequestListener>
) {

    /**
     * Set when the worker job completes or when destroy's watcher gives up waiting. It is volatile
     * because IO threads write it and callers read it.
     */
    @Volatile
    var isDestroyed: Boolean = false
        private set

    /**
     * Set once by destroy and never cleared. It makes execute, forceSendBeat and startBeats return
     * early.
     */
    @Volatile
    var isDestroying: Boolean = false
        private set

    /**
     * Unbounded deque. take() blocks the worker's thread until an item arrives.
     */
    private val requestQueue = LinkedBlockingDeque<AppAnalyticsRequest>()

    /**
     * Sentinel matched with == in executeRequest. When dequeued it clears the queue instead of
     * being sent.
     */
    private val DESTROY_SERVICE_REQUEST = AppAnalyticsRequest(
        "DESTROY_SERVICE",
        HashMap()
    )

    /**
     * Baseline for the next beat's diffTime. Both startBeats and executeBeats reset it.
     * elapsedRealtime is monotonic, so wall-clock changes don't affect it.
     */
    private var lastSentElapsedRealtime: Long = SystemClock.elapsedRealtime()

    /**
     * Kept separate from coroutineScope so the wait in destroy still runs after the worker scope
     * is cancelled.
     */
    private val destroyScope = CoroutineScope(
        Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Log.analytics.error("Error destroying NQSAnalyticsService: $throwable")
        }
    )

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.analytics.error("AppAnalyticsNqsRequestHandler err: $throwable")
    }

    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + exceptionHandler)

    // Worker loop: keeps draining the queue until the scope is cancelled and the queue is empty
    private val requestJob: DisposableHandle = coroutineScope.launch {
        // After cancellation, isActive is false but queued items are still sent. For example, if
        // the queue holds [A, B, sentinel], A and B are pushed, the sentinel clears the queue,
        // size becomes 0 and the loop exits.
        while (isActive || requestQueue.size > 0) {
            executeRequest()
        }
    }.invokeOnCompletion { isDestroyed = true }

    fun destroy() {
        // Destroy already in progress or already destroyed, nothing to do
        if (isDestroyed || isDestroying) return

        // Set before cancelling so that later execute and beat calls return early.
        isDestroying = true

        try {
            coroutineScope.cancel()
        } catch (e: Exception) {
            // Ignored
        }

        // Cancellation does not interrupt a blocking take(), so this item is what wakes a worker
        // waiting on an empty queue.
        requestQueue.put(DESTROY_SERVICE_REQUEST)

        destroyScope.launch {
            try {
                // Polls every 50 ms for at most 1000 ms, so about 20 checks before timing out.
                withTimeout(1000) {
                    while (isDestroyed.not()) {
                        delay(50)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // On timeout, pending requests are dropped and a fresh sentinel is queued so a
                // still-running worker exits at its next take().
                requestQueue.apply {
                    clear()
                    add(DESTROY_SERVICE_REQUEST)
                }
            }

            // Marks the handler destroyed even if the worker never finished.
            isDestroyed = true
        }.invokeOnCompletion {
            try {
                // Cancels destroyScope itself once the watcher completes, since this scope serves
                // only this one wait.
                destroyScope.cancel("AppAnalytics instance destroyed through destroy()")
            } catch (e: Exception) {
                // Ignored
            }
        }
    }

    /**
     * Generates overloads so Java callers can omit the trailing parameters.
     */
    @JvmOverloads
    fun execute(
        event: String?,
        params: Map<String, String>? = mapOf(),
        onSuccessCallback: (() -> Unit)? = {},
        onFailCallback: (() -> Unit)? = {}
    ) {
        // Destroy already in progress or already destroyed, do not execute
        if (isDestroying || isDestroyed) return

        // Java callers may pass null explicitly, so nulls are replaced with no-op callbacks and an
        // empty map.
        val onSuccessCallback = onSuccessCallback ?: {}
        val onFailCallback = onFailCallback ?: {}
        val params = params ?: mapOf()

        if (event == null) {
            Log.analytics.warn("`execute` : wrong params, event is null. Ignoring...")
            return
        }

        val paramsList = LinkedList<String>()
        // An event missing from PARAMS_MAP gets an empty key list but is still queued.
        PARAMS_MAP[event]?.let { paramsList.addAll(it) }

        // Runs on the caller's thread. Listeners get the mutable map and can change what is sent
        // before it is queued.
        paramsRepository.getParams(paramsList, params).toMutableMap().let { paramsMap ->
            arrayWillSendListeners.forEach {
                it.willSendRequest(event, paramsMap)
            }

            requestQueue.add(
                AppAnalyticsRequest(
                    event,
                    paramsMap,
                    onSuccessCallback,
                    onFailCallback
                )
            )
        }
    }

    /**
     * Pushes a beat straight to the core rather than through the queue, so it is not ordered with
     * queued requests.
     */
    fun forceSendBeat() {
        if (isDestroying || isDestroyed) return

        coreAnalytics.pushData(
            eventConsumer,
            "infinity/session/beat",
            httpMethod,
            executeBeats()
        )
    }

    fun startBeats() {
        if (isDestroying || isDestroyed) return

        // Unregisters any earlier periodic push under the same key, which also sends a beat first.
        stopBeats()
        // Reset after stopBeats' forced beat so the first periodic diffTime counts from this
        // start.
        lastSentElapsedRealtime = SystemClock.elapsedRealtime()
        val beatTime = coreAnalytics.getFastDataConfig().beatTimeMS
        coreAnalytics.pushPeriodicDataFromCallback(
            "infinity/session/beat",
            eventConsumer,
            "infinity/session/beat",
            beatTime,
            httpMethod,
            ::executeBeats
        )
    }

    /**
     * After destroy, forceSendBeat returns early but the periodic push is still unregistered.
     */
    fun stopBeats() {
        forceSendBeat()
        coreAnalytics.unregisterPeriodicPush("infinity/session/beat")
    }

    private fun executeBeats(): Map<String, String> {
        val elapsedRealTime = SystemClock.elapsedRealtime()
        // For example, a last beat at 10000 ms and now at 40000 ms gives diffTime "30000", and the
        // baseline moves to 40000.
        val diffTime = elapsedRealTime - lastSentElapsedRealtime
        lastSentElapsedRealtime = elapsedRealTime

        val beatParams = mutableMapOf("diffTime" to "$diffTime")
        val paramsList = LinkedList<String>()

        PARAMS_MAP["infinity/session/beat"]?.let { paramsList.addAll(it) }

        val stringParams = paramsRepository.getParams(paramsList, beatParams).toMutableMap()

        arrayWillSendListeners.forEach {
            it.willSendRequest("infinity/session/beat", stringParams)
        }

        return stringParams
    }

    private fun executeRequest() {
        // Blocks the IO thread until a request or the sentinel is available.
        val request = requestQueue.take()

        if (request == DESTROY_SERVICE_REQUEST) {
            requestQueue.clear()
            return
        }

        val isNqsEnabled = coreAnalytics.isEnabled()

        // With NQS disabled the request is still dequeued, and its callbacks are passed on, but it
        // goes to EventConsumer.BLACK_HOLE instead of the configured consumer.
        val nqsConsumer = if (isNqsEnabled) eventConsumer else EventConsumer.BLACK_HOLE

        coreAnalytics.pushData(
            nqsConsumer,
            request.service,
            httpMethod,
            request.params,
            request.onSuccessCallback,
            request.onFailCallback
        )
    }

    /**
     * Parameter keys requested from the repository for each service. The getter rebuilds the map
     * on every access.
     */
    private val PARAMS_MAP: Map<String, List<String>>
        get() = mapOf(
            "infinity/session/start" to listOf(
                "appName",
                "appReleaseVersion",
                "contentLanguage",
                "connectionType",
                "deviceInfo",
                "deviceUUID",
                "dimensions",
                "ip",
                "isp",
                "language",
                "navContext",
                "obfuscateIp",
                "privacyProtocol",
                "param1",
                "param2",
                "param3",
                "param4",
                "param5",
                "param6",
                "param7",
                "param8",
                "param9",
                "param10",
                "param11",
                "param12",
                "param13",
                "param14",
                "param15",
                "param16",
                "param17",
                "param18",
                "param19",
                "param20",
                "referer",
                "username",
                "userType",
                "adsBlocked",
                "edid",
                "triggeredEvents"
            ),
            "infinity/session/event" to listOf(
                "navContext",
                "triggeredEvents"
            ),
            "infinity/session/nav" to listOf(
                "navContext",
                "username",
                "triggeredEvents"
            ),
            "infinity/session/beat" to listOf(
                "sessionMetrics"
            ),
            "infinity/session/stop" to listOf(
                "sessionMetrics",
                "triggeredEvents"
            )
        )
}
