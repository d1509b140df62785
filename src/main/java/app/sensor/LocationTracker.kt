package app.sensor

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.ad.core.AdvertisementSettings
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.core.zc.model.SyroFenLocation
import com.obleno.datacollector.config.ConfigTracking
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.ApplicationContextHolder
import monitoring.DataCollectorAnalytics
import obleno.core.HttpRequest
import network.HttpResult
import androidx.core.content.PermissionChecker

class LocationTracker(
    val baseURL: String,
    val syroFenTracking: ConfigTracking,
    val syroFenLocation: SyroFenLocation,
    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    private val trackingModelJsonAdapter: JsonAdapter<Map<String, Any?>> by lazy {
        Moshi.Builder().build().adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        )
    }
    private val timeHandler = Handler(Looper.getMainLooper())

    /**
     * Every assignment stops updates first. A true value stays only if both configs are enabled,
     * and then updates start.
     */
    internal var isActive = false
        set(value) {
            field = value

            // Stopping first means setting true twice never registers a second callback or retry.
            stopLocationUpdates()

            if (field) {
                if (!syroFenLocation.enabled) {
                    field = false
                } else if (!syroFenTracking.enabled) {
                    field = false

                } else {
                    startLocationUpdates()
                }
            }
        }

    private var locationClient: FusedLocationProviderClient? = null

    internal val processLifecycleListener = TrackingLifecycleListener(this)
    private val checkRunnable = LocationCheckRunnable(this)
    private val locationCallback = LinkedAudiencesListener(this)


    private fun stopLocationUpdates() {
        timeHandler.removeCallbacks(checkRunnable)
        try {
            locationClient?.removeLocationUpdates(locationCallback)
        } catch (e: Exception) { }
        // Cleared even when removal threw, so the next start always gets a fresh client.
        locationClient = null
    }

    /**
     * The lifecycle listener is removed before stopping, so it cannot restart updates afterwards.
     */
    fun cleanup() {
        ApplicationContextHolder.removeListener(processLifecycleListener)

        isActive = false
    }

    private fun startLocationUpdates(): Boolean {
        ApplicationContextHolder.getApplicationContext()?.let {
            if (PermissionChecker.checkCallingOrSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                PermissionChecker.checkCallingOrSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    locationClient = LocationServices.getFusedLocationProviderClient(it)
                    // The interval is minUploadInterval times 1000 in milliseconds, so 2.5 gives
                    // 2500.
                    val locationRequest =
                        LocationRequest.Builder(
                            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                            (syroFenTracking.minUploadInterval * 1000.0).toLong()
                        )
                            .setWaitForAccurateLocation(false)
                            .build()
                    locationClient?.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.getMainLooper()
                    )

                    // True only once the request is registered. Any exception falls through to the
                    // retry below.
                    return true
                } catch (e: Exception) { }
            }
        }

        // Try again later, e.g. once the context or a location permission is available
        timeHandler.postDelayed(checkRunnable, CHECK_TIME_MILLIS)

        // isActive stays true while this retries every CHECK_TIME_MILLIS.
        return false
    }

    internal suspend fun constructHeadersAndBodyTask(
        advertisingId: String,
        limitAdTracking: Boolean,
        location: Location?,
    ): Triple<Boolean, Map<String, String>, ByteArray?> = withContext(coroutineDispatcher) {
        val trackingModel = mapOf<String, Any?>(
            "advertisingId" to advertisingId,
            "limitAdTracking" to limitAdTracking,
            "latitude" to location?.latitude,
            "longitude" to location?.longitude
        )
        val body = try {
            trackingModelJsonAdapter.toJson(trackingModel).toByteArray()
        } catch (e: Exception) {
            null
        }
        // The flag is false only when serialization threw. The headers are the same either way.
        Triple(body != null, mapOf("Content-Type" to "application/json"), body)
    }

    private suspend fun makeTrackingCallSuspendable(location: Location) {
        // A blank base URL is reported as malformed, and no request is made.
        if (baseURL.isBlank()) {
            DataCollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "tracking")
            return
        }
        if (!syroFenTracking.enabled) {
            return
        }

        DataCollectorAnalytics.analyticsLogStart("tracking")

        var url = baseURL
        // This ensures "tracking" becomes a path segment, so "base" becomes "base/tracking".
        if (url.isNotEmpty() && url.last() != '/') {
            url += "/"
        }

        val advertisingInfo = AdvertisementSettings.getCachedAdvertisingSuspendable()
        val (success, headers, body) = constructHeadersAndBodyTask(
            advertisingInfo.id,
            advertisingInfo.isLimitedAdTracking,
            location
        )
        if (!success) {
            DataCollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION, "tracking")
            return
        }

        val result = HttpRequest(url + "tracking", Utils.HttpMethodEnum.POST, headers, body, 60000)
            .executeSuspendingCall(coroutineDispatcher)
        if (result is HttpResult.Success) {
            DataCollectorAnalytics.analyticsLogFinish("tracking")
        } else {
            // Failures that are not an SDKError are logged with a null code.
            DataCollectorAnalytics.analyticsLogError((result.failure as? SDKError)?.sdkErrorCode, "tracking")
        }
    }

    internal fun makeTrackingCall(location: Location) {
        // Each call gets its own scope. The empty handler swallows failures so they never reach
        // the caller's thread.
        CoroutineScope(SupervisorJob() + coroutineDispatcher + CoroutineExceptionHandler { _, _ -> }).launch {
            makeTrackingCallSuspendable(location)
        }
    }

    fun startCollecting() {
        // Setup app life cycle
        ApplicationContextHolder.addListener(processLifecycleListener)

        // Any last known location is sent at once. If there is none, nothing is sent until updates
        // arrive.
        LastLocationProvider.getLastLocation(ApplicationContextHolder.getApplicationContext())?.let { location: Location ->
            makeTrackingCall(location)
        }
        isActive = true
    }

    companion object {
        const val CHECK_TIME_MILLIS: Long = 1000
    }
}
