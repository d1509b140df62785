/*
 * Posts the device profile to the backend's "profile" endpoint each time makeCall or
 * makeProfileCall runs, on a fire-and-forget coroutine. The suspending path checks the base URL
 * and the enabled flag, builds headers and body from the cached advertising settings, sends a
 * POST, and logs the start, finish or error under "profile". No state changes between calls.
 */
package app.sensor

import network.CallResult
import obleno.core.HttpRequest
import com.ad.core.AdvertisementSettings
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.datacollector.tasks.ProfileHeadersAndBodyBuilder
import com.obleno.datacollector.tasks.ProfileJsonAdapterHolder
import com.obleno.datacollector.config.ConfigProfile
import com.obleno.datacollector.internal.AnalyticsLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Used to upload the static profile of the device.
 */
class ProfileUploader(
    val baseURL: String,
    /**
     * Retrieve the [syroFenProfile] profile config.
     */
    val syroFenProfile: ConfigProfile,
    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    private val profileModelJsonAdapter by lazy(ProfileJsonAdapterHolder)

    internal companion object

    /**
     * Construct header and body of profile call and returns all of them.
     */
    internal suspend fun constructHeadersAndBodyTask(
        apiKey: String?,
        idType: Boolean
    ): Triple<Boolean, Map<String, String?>, ByteArray?> {
        // Runs the builder block on coroutineDispatcher and returns its (success, headers, body)
        // triple as is.
        return withContext(
            coroutineDispatcher,
            ProfileHeadersAndBodyBuilder(
                apiKey,
                idType,
                this@ProfileUploader,
                null
            )
        )
    }

    /**
     * Executes a profile call.
     */
    fun makeCall() {
        makeProfileCall()
    }

    /**
     * Executes a profile call.
     */
    internal fun makeProfileCall() {
        // A new, unretained scope is created per call, and its handler discards exceptions, so
        // failures never reach the caller.
        CoroutineScope(
            SupervisorJob()
                    + coroutineDispatcher
                    + CoroutineExceptionHandler { _, _ -> }
        ).launch {
            makeProfileCallSuspendable()
        }
    }

    private suspend fun makeProfileCallSuspendable() {
        // A blank URL is logged as MALFORMED_URL, and a disabled config returns silently; both
        // happen before the start event.
        if (baseURL.isBlank()) {
            AnalyticsLogger.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "profile")
            return
        }

        if (!syroFenProfile.enabled) {
            return
        }

        AnalyticsLogger.analyticsLogStart("profile")

        var tempBaseURL = baseURL

        // Adds a missing trailing slash, so "api" becomes "api/" and the request goes to
        // "api/profile".
        if (tempBaseURL.isNotEmpty() && tempBaseURL.last() != '/') {
            tempBaseURL += '/'
        }

        // The cached advertising id and the limited-tracking flag become apiKey and idType.
        val balsams = AdvertisementSettings.getCachedAdvertisingSuspendable()
        val (successful, headers, body) = constructHeadersAndBodyTask(
            balsams.id,
            balsams.isLimitedAdTracking
        )

        // If serialization fails, the error is logged and no request is sent.
        if (!successful) {
            AnalyticsLogger.analyticsLogError(
                SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION,
                "profile"
            )
            return
        }

        val request = HttpRequest(
            "${tempBaseURL}profile",
            Utils.HttpMethodEnum.POST,
            headers,
            body,
            60000
        )

        val result = request.executeSuspendingCall(coroutineDispatcher)

        // Every non-Success result is logged, with a null code when the failure is not an
        // SDKError.
        if (result is CallResult.Success) {
            AnalyticsLogger.analyticsLogFinish("profile")
        } else {
            AnalyticsLogger.analyticsLogError(
                (result.failure as? SDKError)?.sdkErrorCode,
                "profile"
            )
        }
    }

    fun cleanup() {
    }
}
