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
    }

    val listenerList = CopyOnWriteArrayList<Listener>()

    /** The same listeners, as the notifiers in com.obleno.core.notify name them. */
    val listeners: List<Listener> get() = listenerList

    /** The stream player, made on first use with the SDK's application context. */
    @get:JvmName("player")
    val player: AdPlayer by lazy { ExoAdPlayer(requireNotNull(ApplicationContextHolder.getApplicationContext())) }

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
        listenerList.clear()
    }
}
