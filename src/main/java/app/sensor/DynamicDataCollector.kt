/*
 * Samples accelerometer and gyroscope readings in repeating time windows and posts each window's
 * readings to the backend's "dynamic" endpoint. startCollecting creates a one-thread scheduler and
 * calls scheduleSampling, which runs beginWindow once per cycle interval. beginWindow records the
 * window start time, registers the sensor listeners through setCollecting(true), and schedules
 * setCollecting(false) after the collect duration. Closing a window unregisters the listeners and
 * calls sendData, which takes a snapshot of both reading lists, clears them under the object's
 * lock, and hands the snapshot to a fire-and-forget upload coroutine. cleanup cancels both
 * scheduled tasks, closes any open window, and shuts the scheduler down.
 */
package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import network.CallResult
import obleno.core.HttpRequest
import com.ad.core.AdvertisementSettings
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.datacollector.tasks.DynamicHeadersAndBodyBuilder
import com.obleno.datacollector.tasks.DynamicJsonAdapterHolder
import com.obleno.datacollector.config.ConfigDynamic
import com.obleno.datacollector.internal.AnalyticsLogger
import com.obleno.datacollector.internal.model.SensorDataModel
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Collects sensor data from accelerometer and gyroscope.
 */
class DynamicDataCollector(
    val baseURL: String,
    /**
     * Retrieve the [syroFenDynamic] dynamic config.
     */
    val syroFenDynamic: ConfigDynamic,
    context: Context?,
    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * Replaced by startCollecting and set to null by cleanup; while it is null, the safe calls in
     * scheduleSampling and beginWindow schedule nothing.
     */
    private var executor: ScheduledThreadPoolExecutor? = null
    /**
     * The calls inside this class change it through setCollecting, each time within
     * synchronized(this).
     */
    private var isCollecting = false
    /**
     * Start time of the open window in milliseconds, later sent as the batch timestamp; null when
     * no window is open.
     */
    private var collectorStartEpoch: Long? = null
    private val dynamicModelJsonAdapter by lazy(DynamicJsonAdapterHolder)
    /**
     * Null when context is null or the service is not a SensorManager; every register and
     * unregister call is then skipped.
     */
    private val sensorManager: SensorManager? = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    /**
     * The repeating task that opens windows; collectTask below is the one-shot task that closes
     * the current window.
     */
    private var sampleTask: ScheduledFuture<*>? = null
    private var collectTask: ScheduledFuture<*>? = null
    private val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val gyroscope = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
    /**
     * Both lists are read and cleared only inside synchronized(this).
     */
    private val accDataList = mutableListOf<SensorDataModel>()
    private val gyroDataList = mutableListOf<SensorDataModel>()
    private val accelListener = AccelerometerListener(this)
    private val gyroListener = SensorListener(this)

    /**
     * Returns whether or not the [DynamicDataCollector] is actively collecting data.
     */
    internal val isActivelyCollecting get() = isCollecting

    internal companion object

    /**
     * Starts a collection window and schedules its end after the configured duration.
     */
    private fun beginWindow() {
        // The start time and the open state are set together under the lock that the close task
        // and cleanup also take.
        synchronized(this) {
            collectorStartEpoch = Utils.currentTimeMillis
            setCollecting(true)
        }
        // Cancels the pending close, so an earlier window's end cannot cut this one short. If a
        // window is still open, setCollecting(true) is a no-op, and the window is extended with a
        // new start time.
        collectTask?.cancel(false)
        // The close delay is collectDuration seconds converted to milliseconds; for example, 5
        // gives 5000 ms.
        collectTask = executor?.schedule(
            { synchronized(this@DynamicDataCollector) { setCollecting(false) } },
            (syroFenDynamic.collectDuration * 1000).toLong(),
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Schedules the data sampling according to the configuration cycles.
     */
    fun scheduleSampling() {
        // Schedules only when the config is enabled and at least one sensor has a nonzero
        // frequency; otherwise any existing sampleTask is left unchanged.
        if (syroFenDynamic.enabled && (syroFenDynamic.accelerometer.frequency != 0 || syroFenDynamic.gyroscope.frequency != 0)) {
            sampleTask?.cancel(false)
            // The initial delay of 0 opens the first window at once, and the period is
            // cycleInterval × 1000 ms (60 gives 60000). cycleInterval must be positive, because
            // scheduleAtFixedRate rejects a non-positive period.
            sampleTask = executor?.scheduleAtFixedRate(
                { beginWindow() },
                0,
                (syroFenDynamic.cycleInterval * 1000).toLong(),
                TimeUnit.MILLISECONDS
            )
        }
    }

    /**
     * Cancels the current sampling task.
     */
    fun cleanup() {
        // Cancels both tasks before closing, so no new window opens after the final flush.
        // setCollecting(false) then sends any open window's readings before the executor shuts
        // down.
        sampleTask?.cancel(false)
        sampleTask = null
        collectTask?.cancel(false)
        collectTask = null
        synchronized(this) {
            setCollecting(false)
        }
        executor?.shutdown()
        executor = null
    }

    /**
     * Construct header and body of dynamic call and returns all of them.
     */
    internal suspend fun constructHeadersAndBodyTask(
        apiKey: String?,
        idType: Boolean,
        timestamp: Long,
        accelerometerData: List<SensorDataModel>?,
        gyroscopeData: List<SensorDataModel>?
    ): Triple<Boolean, Map<String, String?>, ByteArray?> {
        // The builder is the block that withContext runs, so its work happens on
        // coroutineDispatcher, and its (success, headers, body) triple is returned as is.
        return withContext(
            coroutineDispatcher,
            DynamicHeadersAndBodyBuilder(
                apiKey,
                idType,
                timestamp,
                accelerometerData,
                gyroscopeData,
                this@DynamicDataCollector,
                null
            )
        )
    }

    /**
     * Executes a dynamic call.
     */
    internal fun makeDynamicCall(
        timestamp: Long,
        accelerometerData: List<SensorDataModel>?,
        gyroscopeData: List<SensorDataModel>?
    ) {
        // Each call creates a new, unretained scope whose handler discards exceptions, so a failed
        // upload is dropped silently and cleanup cannot cancel uploads already in flight.
        CoroutineScope(
            SupervisorJob()
                    + coroutineDispatcher
                    + CoroutineExceptionHandler { _, _ -> }
        ).launch {
            makeDynamicCallSuspendable(timestamp, accelerometerData, gyroscopeData)
        }
    }

    private suspend fun makeDynamicCallSuspendable(
        timestamp: Long,
        accelerometerData: List<SensorDataModel>?,
        gyroscopeData: List<SensorDataModel>?
    ) {
        // A blank URL is logged as MALFORMED_URL before any start event is logged.
        if (baseURL.isBlank()) {
            AnalyticsLogger.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "dynamic")
            return
        }

        // When disabled, returns without logging anything.
        if (!syroFenDynamic.enabled) {
            return
        }

        AnalyticsLogger.analyticsLogStart("dynamic")

        var tempBaseURL = baseURL

        // Ensures a single separator; for example, "api" becomes "api/", and the request goes to
        // "api/dynamic".
        if (tempBaseURL.isNotEmpty() && tempBaseURL.last() != '/') {
            tempBaseURL += '/'
        }

        // The cached advertising id and the limited-tracking flag are passed as apiKey and idType.
        val balsams = AdvertisementSettings.getCachedAdvertisingSuspendable()
        val (successful, headers, body) = constructHeadersAndBodyTask(
            balsams.id,
            balsams.isLimitedAdTracking,
            timestamp,
            accelerometerData,
            gyroscopeData
        )

        // If the builder reports failure, the error is logged and no request is sent.
        if (!successful) {
            AnalyticsLogger.analyticsLogError(
                SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION,
                "dynamic"
            )
            return
        }

        val request = HttpRequest(
            "${tempBaseURL}dynamic",
            Utils.HttpMethodEnum.POST,
            headers,
            body,
            60000
        )

        val result = request.executeSuspendingCall(coroutineDispatcher)

        // Every non-Success result is logged, with a null error code when the failure is not an
        // SDKError.
        if (result is CallResult.Success) {
            AnalyticsLogger.analyticsLogFinish("dynamic")
        } else {
            AnalyticsLogger.analyticsLogError(
                (result.failure as? SDKError)?.sdkErrorCode,
                "dynamic"
            )
        }
    }

    /**
     * Sends sensor data to the backend.
     */
    internal fun sendData(timestamp: Long) {
        val accelData: List<SensorDataModel>
        val gyroData: List<SensorDataModel>
        // Copies and clears the lists under one lock, so readings that arrive later go to the next
        // batch, and the network call runs outside the lock.
        synchronized(this) {
            accelData = accDataList.toList()
            gyroData = gyroDataList.toList()
            accDataList.clear()
            gyroDataList.clear()
        }
        // If both lists are empty, no request is made.
        if (accelData.isEmpty() && gyroData.isEmpty())
            return
        else {
            makeDynamicCall(timestamp, accelData, gyroData)
        }
    }

    /**
     * Starts collecting dynamic data according to the configuration cycles.
     */
    fun startCollecting() {
        // Any previous scheduler is shut down first. Under ScheduledThreadPoolExecutor's default
        // policy, its repeating task stops, but an already-delayed close task still runs.
        executor?.shutdown()
        executor = ScheduledThreadPoolExecutor(1)
        scheduleSampling()
    }

    /**
     * Sets the collecting state.
     */
    fun setCollecting(value: Boolean) {
        // Repeated calls with the same value do nothing, so an open window never registers its
        // listeners twice.
        if (value == isCollecting) {
            return
        }

        isCollecting = value

        if (isCollecting) {
            // The flag is set first and then reverted here, so a disabled config leaves the
            // collector idle.
            if (!syroFenDynamic.enabled) {
                isCollecting = false
                return
            }

            // The sampling period is given in microseconds as 1000000 / frequency; for example, 50
            // Hz gives 20000 µs. A zero frequency is skipped, which also avoids dividing by zero.
            if (syroFenDynamic.accelerometer.frequency != 0) {
                sensorManager?.registerListener(
                    accelListener,
                    accelerometer,
                    1000000 / syroFenDynamic.accelerometer.frequency
                )
            }

            if (syroFenDynamic.gyroscope.frequency != 0) {
                sensorManager?.registerListener(
                    gyroListener,
                    gyroscope,
                    1000000 / syroFenDynamic.gyroscope.frequency
                )
            }
        } else {
            // Stops the listeners before flushing. The batch is sent only when a start time was
            // recorded, and the lists are cleared even if nothing was sent.
            sensorManager?.unregisterListener(accelListener)
            sensorManager?.unregisterListener(gyroListener)
            val epoch = collectorStartEpoch
            if (epoch != null) {
                sendData(epoch)
            }
            collectorStartEpoch = null
            synchronized(this) {
                accDataList.clear()
                gyroDataList.clear()
            }
        }
    }
}
