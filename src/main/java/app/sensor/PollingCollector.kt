/*
 * Runs a repeating upload ("polling") on a timer while the collector is active and sends each
 * upload as a POST request. Setting isActive to true posts PollingTask on the main looper after a
 * delay that depends on the C type. Setting it to false, directly or through cleanup, removes any
 * pending task. makePoolingCall starts a coroutine that checks the URL and the enabled flag, then
 * builds headers and body on the injected dispatcher. It then POSTs to baseURL plus "polling" and
 * reports start, finish or error to CollectorAnalytics.
 */
package app.sensor

import android.os.Handler
import android.os.Looper
import app.ads.AdData
import app.analytics.CollectorAnalytics
import app.callback.CurrentTimeSupplier
import app.log.AppLogger
import obleno.core.HttpRequest
import app.network.NetworkResult
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.log.LogType
import com.obleno.datacollector.c.C
import com.obleno.datacollector.config.ConfigPolling
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PollingCollector(
    val currentAd: AdData?,
    val advertisingId: String?,
    val isLimitAdTrackingEnabled: Boolean,
    val type: C,
    val syroFenPolling: ConfigPolling,
    val baseURL: String,
    val getActivityDataCallback: CurrentTimeSupplier,
    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    companion object

    /**
     * Built once, on first access, through the lazy delegate.
     */
    private val poolingDataJsonAdapter: JsonAdapter<PollingData> by lazy {
        Moshi.Builder().build().adapter(PollingData::class.java)
    }

    /**
     * Bound to the main looper, so pollingTask runs on the main thread whichever thread changes
     * isActive.
     */
    private val timeHandler: Handler = Handler(Looper.getMainLooper())

    private val pollingTask: Runnable = PollingTask(this)

    /**
     * Only a real change does anything, and each change first removes the queued task, so repeated
     * writes never stack posts. A type other than the two cases returns from the setter after the
     * flag is already stored, so isActive stays true with nothing posted.
     */
    internal var isActive: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                timeHandler.removeCallbacks(pollingTask)

                if (value) {
                    val intervalMs = when (type) {
                        C.INSIDE_AD_BREAK ->
                            syroFenPolling.adBreakInterval
                        C.OUTSIDE_AD_BREAK ->
                            syroFenPolling.uploadInterval
                        else ->
                            return
                    }

                    // the configured intervals are in seconds
                    timeHandler.postDelayed(pollingTask, (intervalMs * 1000).toLong())
                }
            }
        }

    fun cleanup() {
        AppLogger.log(LogType.d, "Collector","polling cleanup")
        isActive = false
    }

    /**
     * The Triple holds a success flag, the request headers and an optional body.
     */
    internal suspend fun constructHeadersAndBodyTask(): Triple<Boolean, Map<String, String>, ByteArray?> = withContext(coroutineDispatcher) {
        return@withContext constructHeadersAndBodyWorker()
    }

    /**
     * Each call builds a fresh scope with a SupervisorJob, so the caller is not blocked and gets
     * no result back.
     */
    internal fun makePoolingCall() {
        CoroutineScope(SupervisorJob() + coroutineDispatcher + CoroutineExceptionHandler { _, _ ->
            // failures of the polling call are ignored
        }).launch {
            makePoolingCallSuspendable()
        }
    }

    private suspend fun makePoolingCallSuspendable() {
        // This check comes first, so a blank URL is logged as MALFORMED_URL even when polling is
        // disabled; the disabled case returns without any analytics.
        if (baseURL.isBlank()) {
            CollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "polling")
            return
        }
        if (!syroFenPolling.enabled) {
            return
        }
        CollectorAnalytics.analyticsLogStart("polling")

        var url = baseURL
        // Adds a trailing slash, so "base" and "base/" both end in "base/polling".
        if (url.isNotEmpty() && url.last() != '/') {
            url += "/"
        }

        val (isSuccess, headers, body) = constructHeadersAndBodyTask()
        if (!isSuccess) {
            CollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION, "polling")
            return
        }

        val result = HttpRequest(url + "polling", Utils.HttpMethodEnum.POST, headers, body, 60000)
            .executeSuspendingCall(coroutineDispatcher)
        if (result is NetworkResult.Success) {
            CollectorAnalytics.analyticsLogFinish("polling")
        } else {
            // A failure that is not an SDKError is logged with a null code.
            CollectorAnalytics.analyticsLogError((result.failure as? SDKError)?.sdkErrorCode, "polling")
        }
    }

}
