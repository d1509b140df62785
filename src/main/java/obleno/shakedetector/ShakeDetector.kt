/*
 * Detects a shake gesture on the phone through a MotionDetector and also accepts detection results
 * forwarded from a paired wearable. Each of start, resume, stop and pause first adds or removes
 * the wearable message listener. It then tells the wearable about the state change in a coroutine
 * and finally drives the motion detector. Callbacks from the motion detector are passed on to the
 * shared detection tracker. A detection or an error sends tracking events and then finishes the
 * detection.
 */
package obleno.shakedetector

import com.obleno.interactivead.helper.messages.WearableMessageShakeFromWatch
import com.obleno.interactivead.internal.model.DetectorParams
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.internal.model.ShakeParams
import com.obleno.interactivead.o.j_2
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import listeners.Detector
import algorithm.DetectorAlgorithm
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import motion.DetectorSettings
import motion.MotionDetector
import parcel.MessageUnmarshaller
import time.toSecondsTimestamp
import core.BaseDetector
import sdk.ApplicationContextHolder

class ShakeDetector(private val methodTypeData: MethodTypeData, shakeDetectorSettings: DetectorSettings) : BaseDetector(), Detector {
    /**
     * Null unless the params are DetectorParams that carry an initial inactivity value, which init
     * converts from milliseconds with toSecondsTimestamp.
     */
    override var initialInactivityTime: Double? = null
    override var defaultExtendableTime: Double = 10.0
    private val motionDetector: MotionDetector = MotionDetector(shakeDetectorSettings, ApplicationContextHolder.getApplicationContext());
    private val detectorName = "ShakeDetector"

    companion object {
        /**
         * Key in the detection event's extra data. Its value is the elapsed time multiplied by
         * 1000, stored as a whole-number string.
         */
        const val DETECTION_TIME_OFFSET_IN_MILLIS = "shakeTimeOffset"
        /**
         * Action index passed to didDetect on every detection.
         */
        const val ACTION_ID = 0

        // Handles results forwarded by a paired watch; only messages addressed to this detector count
        private fun onWatchMessage(detector: ShakeDetector, messageEvent: MessageEvent) {
            val wearableMessage: WearableMessageShakeFromWatch =
                MessageUnmarshaller.unmarshall(messageEvent.data, WearableMessageShakeFromWatch.CREATOR)
            if (wearableMessage.detectorName != detector.detectorName) {
                return
            }
            // Only these two paths act, and any other path is ignored. Both add the same extra
            // pair to the tracking event, which detections that arrive through onDetected don't
            // carry.
            when (messageEvent.path) {
                "/did-detect" -> {
                    detector.notifyDetected(Pair("aw_0_awz.wsdk", "1"))
                }

                "/on-error" -> {
                    detector.notifyError(wearableMessage.errorMessage ?: "Unknown Error", Pair("aw_0_awz.wsdk", "1"))
                }
            }
        }
    }

    init {
        this.initialInactivityTime =
            (methodTypeData.params as? DetectorParams)?.initialInactivityTimeInMillis?.toSecondsTimestamp()
        // Held as a weak reference, so the motion detector doesn't keep this detector reachable.
        motionDetector.setListener(WeakReference(this))
    }

    /**
     * The single instance is kept so that removeListener in stop, pause and onCleanup unregisters
     * the same object that start and resume added.
     */
    internal var watchMessageListener =
        MessageClient.OnMessageReceivedListener { onWatchMessage(this, it) }

    override fun onDetected(detectorAlgorithm: DetectorAlgorithm, list: List<String>?) {
        notifyDetected()
    }

    /**
     * Only String payloads are reported. Any other error value is dropped without notice.
     */
    override fun onError(detectorAlgorithm: DetectorAlgorithm, e: Any) {
        (e as? String)?.let { notifyError(it) }
    }

    override fun onStart(detectorAlgorithm: DetectorAlgorithm) {
        detectionTracker?.get()?.didStart(this)
    }

    override fun onStop(detectorAlgorithm: DetectorAlgorithm) {
        detectionTracker?.get()?.didStop(this)
    }

    override fun onResume(detectorAlgorithm: DetectorAlgorithm) {
        detectionTracker?.get()?.didResume(this)
    }

    override fun onPause(detectorAlgorithm: DetectorAlgorithm) {
        detectionTracker?.get()?.didPause(this)
    }

    override fun onCleanup(detectorAlgorithm: DetectorAlgorithm) {
        ApplicationContextHolder.getApplicationContext()?.let { context ->
            Wearable.getMessageClient(context).removeListener(watchMessageListener)
        }
        cleanUp()
    }

    override fun getMethodTypeData() = methodTypeData

    /**
     * The listener is registered before the motion detector starts. The wearable notification runs
     * in a coroutine that is not awaited.
     */
    override fun start() {
        ApplicationContextHolder.getApplicationContext()?.let { context ->
            Wearable.getMessageClient(context).addListener(watchMessageListener)
        }
        // Mirror the state change on a connected watch
        GlobalScope.launch {
            watchMessageSender?.sendStart(detectorName)
        }
        motionDetector.start()
    }

    /**
     * Mirrors start in the same order: the listener is removed, the wearable is told
     * asynchronously, then the motion detector stops.
     */
    override fun stop() {
        ApplicationContextHolder.getApplicationContext()?.let { context ->
            Wearable.getMessageClient(context).removeListener(watchMessageListener)
        }
        GlobalScope.launch {
            watchMessageSender?.sendStop(detectorName)
        }
        motionDetector.stop()
    }

    override fun resume() {
        ApplicationContextHolder.getApplicationContext()?.let { context ->
            Wearable.getMessageClient(context).addListener(watchMessageListener)
        }
        GlobalScope.launch {
            watchMessageSender?.sendResume(detectorName)
        }
        motionDetector.resume()
    }

    override fun pause() {
        ApplicationContextHolder.getApplicationContext()?.let { context ->
            Wearable.getMessageClient(context).removeListener(watchMessageListener)
        }
        GlobalScope.launch {
            watchMessageSender?.sendPause(detectorName)
        }
        motionDetector.pause()
    }

    /**
     * Used for both phone and wearable detections. It vibrates unless the params are ShakeParams
     * with vibrate false, so params of any other type, or null params, still vibrate.
     */
    fun notifyDetected(action: Pair<String, String>? = null) {
        (methodTypeData.params as? ShakeParams)?.let {
            if (it.vibrate) {
                vibrateOnce()
            }
        } ?: vibrateOnce()
        detectionTracker?.get()?.didDetect(this, ACTION_ID)
        // For example, an elapsed time of 2.3456 becomes 2345.6, which toLong truncates to "2345".
        val additionalData = mutableMapOf(DETECTION_TIME_OFFSET_IN_MILLIS to (elapsedTimer.getElapsedTime() * 1000).toLong().toString())
        action?.let {
            additionalData[it.first] = it.second
        }
        detectionTracker?.get()?.detectionTrackingEvents(this, j_2.DETECTED, additionalData)
        // stop() runs before finishDetection, so the wearable listener is removed and the motion
        // detector is halted first.
        stop()
        finishDetection()
    }

    /**
     * Unlike notifyDetected, this neither vibrates nor calls stop(). The extra data is null when
     * no action pair is given, as for errors from the motion detector.
     */
    fun notifyError(errorMessage: String, action: Pair<String, String>? = null) {
        val additionalData = action?.let { mutableMapOf(it) }
        detectionTracker?.get()?.didFail(this, Error(errorMessage))
        detectionTracker?.get()?.detectionTrackingEvents(this, j_2.ERROR, additionalData)
        finishDetection()
    }
}
