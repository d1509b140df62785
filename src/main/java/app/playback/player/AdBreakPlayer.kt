package app.playback.player

import adevent.AdEventInfo
import admanager.AdManager
import android.net.Uri
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import android.os.Handler
import android.os.Looper
import com.obleno.common.AdPlayer
import java.util.concurrent.CopyOnWriteArrayList
import sdk.ApplicationContextHolder
import app.playback.metadata.PlayerEventListener
import app.player.ExtendedPlaybackListener
import app.player.MainPlaybackListener
import app.rad.RadEvent
import app.rad.RadEventStore
import app.rad.RadSessionManager
import com.obleno.core.notify.DurationListenerNotifier
import duration.DurationParser
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * The base of the SDK's stream players (AdStreamManager): it owns the stream player, the listeners,
 * the latest decorated stream URI and the timing state that the playback handlers in
 * com.obleno.core.playback keep while an ad break is pending.
 */
open class AdBreakPlayer(config: AdBreakPlayerConfig? = null) {

    /** The app's side of the stream: the decorated stream is ready, failed or finished. */
    interface Listener {
        fun streamReady(url: Uri)
        fun error(error: Error)
        fun onError(player: AdBreakPlayer, error: Error)
        fun didFinishPlayingUrl(player: AdBreakPlayer, url: Uri)
        /** The stream's metadata changed; item is the first entry of the latest metadata. */
        fun onMetadataChanged(player: AdBreakPlayer, item: AdPlayer.MetadataItem) {}
        /** The stream's length and the play head, in seconds. */
        fun duration(duration: Double, position: Double) {}
    }

    val listenerList = CopyOnWriteArrayList<Listener>()

    /** The same listeners, as the notifiers in com.obleno.core.notify name them. */
    val listeners: List<Listener> get() = listenerList

    /** The stream player, made on first use with the SDK's application context. */
    @get:JvmName("player")
    val player: AdPlayer by lazy {
        ExoAdPlayer(requireNotNull(ApplicationContextHolder.getApplicationContext())).also {
            it.addListener(PlayerEventListener(this))
            it.addListener(MainPlaybackListener(this))
        }
    }

    /** The player of extended (interactive) ads, which play while the stream waits. */
    val extendedPlayer: AdPlayer by lazy {
        ExoAdPlayer(requireNotNull(ApplicationContextHolder.getApplicationContext())).also { it.addListener(ExtendedPlaybackListener(this)) }
    }

    fun getPlayer(): AdPlayer = player

    val automaticallySecureConnectionForAdURL: Boolean = config?.automaticallySecureConnectionForAdURL ?: false

    /** The decorated URI of the stream last started. */
    var latestUri: Uri? = null

    /** The ad manager of the current break; null between breaks. */
    var currentAdBaseManager: Any? = null

    /**
     * The ad manager of the break playing over the stream: the stream pauses while its ads play and
     * plays on when they are done.
     */
    var adBreakManager: AdManager? = null
        set(value) {
            field = value
            currentAdBaseManager = value
            value?.addListener(object : AdManager.Listener {
                override fun onEventReceived(adManager: AdManager, event: AdEventInfo) {
                    if (adBreakManager !== adManager) return
                    if (event.type == PlaybackEvent.DidStartPlayingEvent) {
                        player.pause()
                    } else if (event.type == PlaybackEvent.AllAdsCompletedEvent) {
                        adBreakManager = null
                        player.play()
                    }
                }
            })
        }

    var isPlayingExtendedAd = false
    var pendingFirstChunkPlay = true

    /** Runs the pending ad break; the pause and buffering handlers take paused time off its delay. */
    val handler = Handler(Looper.getMainLooper())
    var pendingRunnable: Runnable? = null
    var remainingDelay = 0L
    var pausedUptime = 0L

    /**
     * Metadata split over several entries: each fragment holds the prefix, and a fragment ending in
     * a quote is followed by more; the fragments make up one title.
     */
    val metadataPrefix = "partial:"
    val partialMetadataContent = StringBuilder()
    /** Uptime when the first fragment of the pending title came; null when none is pending. */
    var metadataStartTime: Long? = null

    fun isMetadataComplete(item: AdPlayer.MetadataItem): Boolean = !item.value.endsWith("'")

    /** While the stream plays, the listeners hear its length and play head each second. */
    private val playHeadMonitor = object : Runnable {
        override fun run() {
            update()
            handler.postDelayed(this, PLAY_HEAD_INTERVAL_MS)
        }
    }

    fun startMonitoringPlayHead() {
        handler.removeCallbacks(playHeadMonitor)
        handler.post(playHeadMonitor)
    }

    fun stopMonitoringPlayHead() = handler.removeCallbacks(playHeadMonitor)

    /** Tells the listeners the stream's length and play head now. */
    fun update() = DurationListenerNotifier(this, player.currentTime).notifyListeners()

    /** The stream ended: the next play starts with a first chunk again. */
    fun onEndPlayback() {
        pendingFirstChunkPlay = true
    }

    /**
     * The stream's RAD (remote audio data) metadata: its JSON names the tracking URLs and the events
     * to report; each event is stored for upload under the listening session of the stream.
     */
    fun onRadMetadata(url: String, value: String) {
        val rad = try { JSONObject(value).let { it.optJSONObject("remoteAudioData") ?: it } } catch (e: JSONException) { return }
        val trackingUrls = rad.optJSONArray("trackingUrls") ?: return
        val events = rad.optJSONArray("events") ?: return
        val topParams = rad.keys().asSequence().filter { it != "trackingUrls" && it != "events" }.associateWith { rad.get(it) }
        RadSessionManager.getSession(url) { sessionId ->
            if (sessionId == null) return@getSession
            for (i in 0 until events.length()) {
                val event = events.getJSONObject(i)
                val time = event.optString("eventTime")
                val seconds = DurationParser.parseToDurationInDouble(time) ?: continue
                val params = event.keys().asSequence().filter { it != "eventTime" }.associateWith { event.get(it) }
                for (j in 0 until trackingUrls.length()) {
                    RadEventStore.storeEvent(trackingUrls.getString(j), sessionId, RadEvent(seconds, time, topParams, params, Date()))
                }
            }
        }
    }

    fun addListener(listener: Listener) {
        if (!listenerList.contains(listener)) listenerList.add(listener)
    }

    fun removeListener(listener: Listener) {
        listenerList.remove(listener)
    }

    open fun play(url: String) {}

    open fun onFirstChunkPlay() {}

    open fun onMetadataFromPlayer(metadataList: List<*>, playhead: Long) {}

    /** An extended ad ended: the stream plays on. */
    open fun adBreakFinished() {
        isPlayingExtendedAd = false
        player.play()
    }

    /** Drops the pending ad break and the listeners. */
    open fun cleanup() {
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = null
        stopMonitoringPlayHead()
        listenerList.clear()
    }

    private companion object {
        const val PLAY_HEAD_INTERVAL_MS = 1000L
    }
}
