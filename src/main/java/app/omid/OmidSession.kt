package app.omid

import com.obleno.omid.model.SessionData
import com.iab.omid.library.obleno.adsession.media.MediaType
import com.iab.omid.library.obleno.adsession.AdSession
import com.iab.omid.library.obleno.adsession.VerificationScriptResource
import logging.Logger

/**
 * One OM measurement session of a played ad: its ad session over the verification scripts, with
 * the ad and media events the tracker actions (com.obleno.omid.tracker) send through it.
 */
abstract class OmidSession(
    val verificationScriptResources: MutableList<VerificationScriptResource>,
    private val adSessionFactory: OmidSessionFactory,
    private val adEventsFactory: OmidAdEventsFactory,
    private val mediaEventsFactory: OmidMediaEventsFactory,
    val trackerData: OmidTrackerData
) {
    abstract val adType: MediaType

    var adSessionWrapper: AdSession? = null
    val adSession: AdSession? get() = adSessionWrapper
    var adEvents: OmidAdEvents? = null
    var omidMediaEvent: OmidMediaEvents? = null
    val mediaEvents: OmidMediaEvents? get() = omidMediaEvent

    var finished = false
    val isFinished: Boolean get() = finished
    var impressionSent = false
    var volume: Float = trackerData.volume

    /** The ad's duration, seconds. */
    val duration: Double get() = trackerData.duration

    fun isSessionActive(): Boolean = adSessionWrapper != null && !finished

    /** Creates the ad session with its ad and media events and starts it. */
    open fun startSession(data: SessionData) {
        if (adSessionWrapper != null || finished) return
        val session = adSessionFactory.create(verificationScriptResources)
        adSessionWrapper = session
        adEvents = adEventsFactory.create(session)
        omidMediaEvent = mediaEventsFactory.create(session)
        session.start()
        Logger.d(TAG, "session started for ad ${data.adId} with ${verificationScriptResources.size} verification scripts")
    }

    /** Starts the session for the tracked ad. */
    open fun startTracking() {
        startSession(SessionData(trackerData.adId))
    }

    fun handleVolumeChange(volume: Float) {
        if (!isSessionActive() || this.volume == volume) return
        this.volume = volume
        omidMediaEvent?.volumeChange(volume)
    }

    fun logImpressionOk() = Logger.d(TAG, "impression sent")
    fun logImpressionError() = Logger.d(TAG, "impression not sent")
    fun logAdLoadedOk() = Logger.d(TAG, "loaded sent")
    fun logAdLoadedError() = Logger.d(TAG, "loaded not sent: no ad events")
    fun logSessionFinish() = Logger.d(TAG, "session finished")
    fun logSessionStartError() = Logger.d(TAG, "session started without a view")

    companion object {
        private const val TAG = "OmsdkTracker"
    }
}
