package admanager

import adevent.AdEventInfo
import addata.AdData
import ads.report.AdDataImpl
import ads.report.AdReporter
import analytics.AnalyticsLifecycle
import android.os.Handler
import android.os.Looper
import com.ad.core.adBaseManager.AdEvent.AdEventType
import com.ad.core.adBaseManager.AdEvent.AdEventType.AdQuartileEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.MacroContext
import com.obleno.common.AdPlayer
import com.obleno.common.log.LogType
import com.obleno.common.macro.VASTErrorCode
import com.obleno.core.i.AdCompletionHandler
import com.obleno.core.i.AdErrorReportAction
import com.obleno.core.i.BufferingStartAction
import com.obleno.core.i.BufferingStopAction
import com.obleno.core.i.PauseAdAction
import com.obleno.core.i.PlayAdAction
import com.obleno.core.i.PlaybackPositionAction
import com.obleno.core.i.PositionReachedStopAction
import com.obleno.core.i.ResumeAdAction
import com.obleno.core.i.SetVolumeAction
import com.obleno.core.i.SkipAdWithErrorAction
import java.util.concurrent.CopyOnWriteArrayList
import logging.AppLogger
import obleno.core.AdUtils
import app.omid.OmidAdEventsFactory
import app.omid.OmidMediaEventsFactory
import app.omid.OmidSession
import app.omid.OmidSessionFactory
import app.omid.OmidTrackerData
import app.omid.OmidTrackerFactory
import app.omid.OmidUtil
import app.playback.player.ExoAdPlayer
import com.iab.omid.library.obleno.adsession.CreativeType
import com.obleno.omid.plugin.OmidPlugin
import com.obleno.omid.session.StartTrackingLambda
import com.obleno.omid.tracker.AudioStartAction
import com.obleno.omid.tracker.FirstQuartileAction
import com.obleno.omid.tracker.ImpressionAction
import com.obleno.omid.tracker.LoadedAction
import com.obleno.omid.tracker.MediaCompleteAction
import com.obleno.omid.tracker.MidpointAction
import com.obleno.omid.tracker.PauseAction
import com.obleno.omid.tracker.ResumeAction
import com.obleno.omid.tracker.SessionErrorAction
import com.obleno.omid.tracker.ShutdownAction
import com.obleno.omid.tracker.SkipAction
import com.obleno.omid.tracker.ThirdQuartileAction
import com.obleno.omid.tracker.VolumeChangeAction
import sdk.ApplicationContextHolder

/**
 * Plays one ad break: the ads of a VAST response one after another on its player, firing their
 * impressions, quartile and playback trackings and telling its listeners each event. The actions in
 * com.obleno.core.i are its steps, run on the main thread as the player reports.
 */
class AdManager(
    ads: List<Ad>,
    val adMap: Map<String, Any>?,
    val maxAds: Int,
    val enableEmptyAdsReporting: Boolean
) : AdBaseManager {

    interface Listener {
        fun onEventReceived(adManager: AdManager, event: AdEventInfo)
    }

    override val ads: MutableList<AdData> =
        ads.take(if (maxAds > 0) maxAds else ads.size).mapTo(mutableListOf()) { AdDataImpl(it.id, it, emptyList()) }
    override var macroContext: MacroContext? = null
    override var analyticsLifecycle: AnalyticsLifecycle? = null
    override val adBaseManagerAdapter: Any? get() = null

    /** The player the ads play on; the SDK's ExoPlayer unless one is set before play(). */
    override var adPlayer: AdPlayer? = null
    private val player: AdPlayer
        get() = adPlayer ?: ExoAdPlayer(requireNotNull(ApplicationContextHolder.getApplicationContext())).also { adPlayer = it }

    /** Per ad: its latest event, and whether its end counts as complete. */
    val events: MutableList<AdEventType> = this.ads.mapTo(mutableListOf()) { PlaybackEvent.InitializedEvent }
    val endFlags: MutableList<Boolean> = this.ads.mapTo(mutableListOf()) { true }

    /** The playing ad; -1 when none is. */
    var index = -1
    var active = false
    var endRequested = false
    var bufferMonitor: BufferMonitor? = null
    var positionTracker = PositionTracker()

    /** The OM measurement session of the playing ad; ads without verifications have none. */
    var omidSession: OmidSession? = null

    val listeners = CopyOnWriteArrayList<Listener>()
    private val reporter = AdReporter()
    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        override fun run() {
            checkNow()
            if (active) handler.postDelayed(this, TICK_MILLIS)
        }
    }

    private val playerListener = object : AdPlayer.Listener {
        override fun onPlay() {
            if (!active || index == -1) return
            events[index] = PlaybackEvent.DidStartPlayingEvent
            notifyEvent(AdEventInfo(events[index], this@AdManager.ads[index]))
            positionTracker.newPositionReached(AdQuartileEvent.StartEvent)?.let { dispatchQuartiles(it) }
            refreshState()
        }
        override fun onPause() { AdUtils.runIfOnMainThread(PauseAdAction(this@AdManager)) }
        override fun onResume() { AdUtils.runIfOnMainThread(ResumeAdAction(this@AdManager)) }
        override fun onEnded() {
            if (active && index != -1) AdUtils.runIfOnMainThread(AdCompletionHandler(this@AdManager))
        }
        override fun onError(error: String) {
            AdUtils.runIfOnMainThread(AdErrorReportAction(this@AdManager, error))
            AdUtils.runIfOnMainThread(SkipAdWithErrorAction(this@AdManager, Error(error)))
        }
        override fun onBuffering() { AdUtils.runIfOnMainThread(BufferingStartAction(this@AdManager)) }
        override fun onBufferingFinished() { AdUtils.runIfOnMainThread(BufferingStopAction(this@AdManager)) }
        override fun onLoading(uuid: Int?) { AdUtils.runIfOnMainThread(PlaybackPositionAction(this@AdManager, uuid)) }
        override fun onLoadingFinished(uuid: Int?) { AdUtils.runIfOnMainThread(PositionReachedStopAction(this@AdManager, uuid)) }
        override fun onSeekToTrackEnd(uuid: Int) {}
    }

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** Starts the break with its first ad; a break without ads ends at once. */
    fun play() {
        if (active) return
        active = true
        index = 0
        player.addListener(playerListener)
        AdUtils.runIfOnMainThread(PlayAdAction(this))
    }

    fun setVolume(volume: Float) {
        player.setVolume(volume)
        omidSession?.let { VolumeChangeAction(it, volume).run() }
        ads.getOrNull(index)?.let { notifyEvent(AdEventInfo(AdEventType.AdLifecycleEvent.VolumeChangedEvent, it)) }
    }

    fun changeVolume(volume: Float) {
        AdUtils.runIfOnMainThread(SetVolumeAction(this, volume))
    }

    /** Loads and plays the current ad; an ad without a media file is reported and passed over. */
    fun playCurrentAd() {
        if (!active) return
        val ad = ads.getOrNull(index) ?: return finishBreak()
        val url = ad.mediaUrlString
        if (url == null) {
            reportError("no media file", VASTErrorCode.FILE_NOT_FOUND)
            endFlags[index] = false
            endRequested = true
            endCurrentAd(false)
            return
        }
        positionTracker = PositionTracker()
        bufferMonitor = BufferMonitor(BUFFERING_LIMIT_MILLIS)
        player.load(url)
        player.play()
    }

    /** The integrator's custom data of this break's analytics. */
    val analyticsCustomData: AnalyticsLifecycle.CustomData? get() = analyticsLifecycle?.customData

    /**
     * Adds an ad the live stream announced to this break: it starts position seconds into the
     * break, announced at timestamp (uptime, ms); with playNow it plays at once.
     */
    fun insertAd(ad: AdData, position: Double, timestamp: Long, playNow: Boolean) {
        ads.add(ad)
        events.add(PlaybackEvent.InitializedEvent)
        endFlags.add(true)
        AppLogger.log(LogType.d, TAG, "ad ${ad.id} inserted at $position s of the break announced at $timestamp")
        if (playNow) {
            index = ads.lastIndex
            playCurrentAd()
        }
    }

    /** The ad playing on the stream player's extended player; null when none is. */
    var extendedAd: AdData? = null

    /** Drops the extended ad from the break once it has ended or failed. */
    fun removeExtendedAd() {
        val i = ads.indexOf(extendedAd ?: return)
        extendedAd = null
        if (i < 0) return
        ads.removeAt(i)
        events.removeAt(i)
        endFlags.removeAt(i)
        if (index > i) index--
    }

    /** Ends the current ad, as complete or not, then plays the next one if its end was requested. */
    fun endCurrentAd(completed: Boolean) {
        val ad = ads.getOrNull(index) ?: return
        handler.removeCallbacks(ticker)
        bufferMonitor = null
        if (completed) {
            positionTracker.newPositionReached(AdQuartileEvent.CompleteEvent)?.let { dispatchQuartiles(it) }
            events[index] = PlaybackEvent.CompletedEvent
        } else if (events[index] != PlaybackEvent.PlaybackErrorEvent) {
            events[index] = PlaybackEvent.DidSkipEvent
            reporter.reportTrackings(this, ad, PlaybackEvent.DidSkipEvent, true)
            omidSession?.let { SkipAction(it).run() }
        }
        omidSession?.let { session -> AdUtils.runIfOnMainThread { ShutdownAction(session)() } }
        omidSession = null
        notifyEvent(AdEventInfo(events[index], ad))
        val playNext = endRequested
        endRequested = false
        index++
        if (index >= ads.size) finishBreak() else if (playNext) playCurrentAd()
    }

    /** Gives up the current ad with the error and goes on with the next. */
    fun skipAd(error: Error) {
        if (index == -1) return
        AppLogger.log(LogType.e, TAG, "ad ${ads.getOrNull(index)?.id} skipped: ${error.message}")
        endFlags[index] = false
        endRequested = true
        endCurrentAd(false)
    }

    fun reportError(reason: String, code: VASTErrorCode?) {
        val ad = ads.getOrNull(index) ?: return
        AppLogger.log(LogType.e, TAG, "ad ${ad.id} failed: $reason")
        events[index] = PlaybackEvent.PlaybackErrorEvent
        reporter.reportErrors(this, ad, code, true)
        omidSession?.let { SessionErrorAction(it, reason).run() }
        notifyEvent(AdEventInfo(events[index], ad))
    }

    /** Gives up a buffering ad past the limit and dispatches the quartiles the play head passed. */
    fun checkNow() {
        if (!active || index == -1) return
        if (bufferMonitor?.isTimedOut == true) {
            reportError("buffering timeout", VASTErrorCode.TIMEOUT_OF_MEDIA_FILE)
            skipAd(Error("buffering timeout"))
            return
        }
        val ad = ads[index]
        val duration = player.duration.takeIf { it > 0 } ?: ad.duration ?: return
        if (player.status() == AdPlayer.Status.PLAYING) {
            // Complete is dispatched at the ad's end, not by the play head.
            val position = minOf(player.currentTime / duration, 0.99)
            positionTracker.newPositionReached(AdQuartileEvent.ProgressEvent(position))?.let { dispatchQuartiles(it) }
        }
    }

    /** Runs the play-head check while the ad plays. */
    fun refreshState() {
        handler.removeCallbacks(ticker)
        if (active && player.status() == AdPlayer.Status.PLAYING) handler.postDelayed(ticker, TICK_MILLIS)
    }

    fun dispatchQuartiles(quartiles: List<AdQuartileEvent>) {
        val ad = ads.getOrNull(index) ?: return
        val duration = ad.duration ?: player.duration
        for (quartile in quartiles) {
            if (quartile == AdQuartileEvent.StartEvent) reporter.reportImpressions(this, ad, true)
            trackOmid(ad, quartile, duration)
            reporter.reportTrackings(this, ad, duration, quartile, true)
            notifyEvent(AdEventInfo(quartile, ad))
        }
    }

    fun notifyEvent(event: AdEventInfo) {
        listeners.forEach { it.onEventReceived(this, event) }
    }

    fun logPlay(ad: AdData?) {
        AppLogger.log(LogType.d, TAG, "play ad ${ad?.id}")
    }

    fun logPause(ad: AdData?) {
        ad?.let { reporter.reportTrackings(this, it, PlaybackEvent.DidPausePlayingEvent, true) }
        omidSession?.let { PauseAction(it).run() }
    }

    fun logResume(ad: AdData?) {
        ad?.let { reporter.reportTrackings(this, it, PlaybackEvent.DidResumePlayingEvent, true) }
        omidSession?.let { ResumeAction(it).run() }
    }

    /** Hands a quartile to the ad's OM session, which is started when the ad has loaded. */
    private fun trackOmid(ad: AdData, quartile: AdQuartileEvent, duration: Double) {
        if (quartile == AdQuartileEvent.LoadedEvent) startOmidSession(ad, duration)
        val session = omidSession ?: return
        when (quartile) {
            AdQuartileEvent.LoadedEvent -> LoadedAction(session, ad.skipOffset ?: 0.0, ad.skipOffset != null).run()
            AdQuartileEvent.StartEvent -> {
                ImpressionAction(session).run()
                AdUtils.runIfOnMainThread { AudioStartAction(duration, player.volume, session)() }
            }
            AdQuartileEvent.FirstQuartileEvent -> FirstQuartileAction(session).run()
            AdQuartileEvent.MidPointEvent -> MidpointAction(session).run()
            AdQuartileEvent.ThirdQuartileEvent -> AdUtils.runIfOnMainThread { ThirdQuartileAction(session)() }
            AdQuartileEvent.CompleteEvent -> MediaCompleteAction(session).run()
            else -> {}
        }
    }

    private fun startOmidSession(ad: AdData, duration: Double) {
        if (!OmidPlugin.currentConfiguration.enabled || ad.allVastVerifications.isEmpty()) return
        val creativeType = if (ad.adType == Ad.AdType.VIDEO) CreativeType.VIDEO else CreativeType.AUDIO
        val session = OmidTrackerFactory(OmidSessionFactory, OmidAdEventsFactory, OmidMediaEventsFactory, creativeType)
            .create(OmidUtil.generateVerificationScriptResources(ad.allVastVerifications), OmidTrackerData(ad.id, duration, player.volume))
        omidSession = session
        StartTrackingLambda(session).run()
    }

    private fun finishBreak() {
        active = false
        index = -1
        handler.removeCallbacks(ticker)
        player.removeListener(playerListener)
        reporter.cleanup()
        omidSession = null
        notifyEvent(AdEventInfo(PlaybackEvent.AllAdsCompletedEvent, null))
    }

    companion object {
        private const val TAG = "AdManager"
        private const val TICK_MILLIS = 250L
        private const val BUFFERING_LIMIT_MILLIS = 10_000L
    }
}
