/*
 * Helpers for ad playback and threading: they choose an error event type from a player's status,
 * turn a creative's skip offset into seconds, read the app's debuggable flag, and run suspending
 * blocks synchronously on the main thread. runIfOnMainThread calls isDebuggable to decide whether
 * a call made off the main thread throws or falls back to the main dispatcher.
 */
package obleno.core

import android.content.pm.ApplicationInfo
import android.os.Looper
import ads.vast.linear.Creative
import sdk.ApplicationContextHolder
import com.ad.core.adBaseManager.AdEvent
import com.obleno.common.AdPlayer
import com.obleno.common.log.LogType
import duration.DurationParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.AppLogger

object AdUtils {

    fun getErrorEventTypeFromPlayer(player: AdPlayer?): AdEvent.AdEventType {
        // A null player, or any status other than FAILED, gives the lifecycle error instead of the
        // playback error.
        return if (player?.status() == AdPlayer.Status.FAILED) AdEvent.AdEventType.PlaybackEvent.PlaybackErrorEvent
        else AdEvent.AdEventType.AdLifecycleEvent.AdErrorEvent
    }

    fun getSkipOffsetFromStr(creative: Creative?, duration: Double?): Double? {
        var skipOffset = DurationParser.toTimeInSeconds(creative?.linear?.skipoffset)
        if (skipOffset == null) {
            // An offset the one-argument parse cannot resolve is parsed again with the ad
            // duration; the result is null if both attempts fail.
            skipOffset = DurationParser.toTimeInSeconds(creative?.linear?.skipoffset, duration)
        }
        return skipOffset
    }

    fun isDebuggable(): Boolean {
        ApplicationContextHolder.applicationContext?.applicationInfo?.let {
            // A nonzero result from masking FLAG_DEBUGGABLE means debuggable; with no held context
            // the method falls through to false.
            return(0 != it.flags and (ApplicationInfo.FLAG_DEBUGGABLE))
        }

        return false
    }

    fun <T> runIfOnMainThread(block: suspend CoroutineScope.() -> T): T? {
        val blockToExecute: suspend CoroutineScope.() -> T

        if (Looper.getMainLooper() == Looper.myLooper()) {
            blockToExecute = { block() }
        } else {
            val error = RuntimeException("This method should be called on the main thread")
            // Off the main thread, a debuggable build fails at once, while other builds log the
            // error and move the work onto Dispatchers.Main.
            if(isDebuggable()) {
                throw error
            } else {
                AppLogger.log(LogType.e, "Utils", "This method should be called on the main thread: $error ")
                blockToExecute = { withContext(Dispatchers.Main) { block() } }
            }
        }

        // runBlocking blocks the calling thread until the block completes, then returns its value.
        return runBlocking(block = blockToExecute)
    }

    @Throws(InterruptedException::class)
    fun <T> runOnMainThread(block: suspend CoroutineScope.() -> T): T? {
        var scopedBlock: suspend CoroutineScope.() -> T = { block() }

        // On the main thread the block runs directly inside runBlocking; from any other thread it
        // switches to Dispatchers.Main while the caller waits.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            scopedBlock = { withContext(Dispatchers.Main) { block() } }
        }

        return runBlocking(block = scopedBlock)
    }
}
