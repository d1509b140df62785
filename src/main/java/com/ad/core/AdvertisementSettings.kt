/*
 * Reports the device's advertising ID, limited-ad-tracking flag and ID source through callbacks or
 * suspending calls, and keeps one such triple in a lock-guarded cache. All callback entry points
 * pass through getAdvertisingSettingsWithIfaType, which launches the fetch on Dispatchers.IO, so
 * the calling thread does not wait for the result.
 */
package com.ad.core

import sdk.ApplicationContextHolder
import com.obleno.core.advertising.AdvertisingIdLoader
import com.obleno.core.advertising.AdvertisingIdProvider
import com.obleno.core.advertising.BinaryCallbackAdapter
import com.obleno.core.advertising.ContinuationCallback
import com.obleno.core.advertising.FetchAdvertisingSettings
import com.obleno.core.advertising.Function3CallbackAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

object AdvertisementSettings {


    enum class IfaType(val rawValue: String) {
        UNKNOWN("unknown"),
        RANDOM("random"),
        GOOGLE_PLAY_SERVICES("androidGMS"),
        AMAZON_DEVICE("fireOS"),

        HUAWEI("harmonyOS")
    }

    data class Advertising(val id: String, val isLimitedAdTracking: Boolean, val ifaType: IfaType) {
        override fun toString(): String {
            return "Advertising(id=$id, isLimitedAdTracking=$isLimitedAdTracking, ifaType=$ifaType)"
        }
    }

    /**
     * Guards the three cached fields as one unit; until updateSynchronizedCache runs they hold an
     * empty id, false and UNKNOWN.
     */
    private val lock = Any()
    private var cachedId = ""
    private var cachedLimitedAdTracking = false
    private var cachedIfaType = IfaType.UNKNOWN


    /**
     * Computed once by AdvertisingIdProvider on first read, then reused for every later read.
     */
    internal val localAdvertisingID: String by lazy(AdvertisingIdProvider)

    /**
     * Writes all three values under the same lock that getCachedAdvertising reads with, so a
     * reader never sees a mix of old and new fields.
     */
    internal fun updateSynchronizedCache(id: String, isLimitedAdTracking: Boolean, ifaType: IfaType) {
        synchronized(lock) {
            cachedId = id
            cachedLimitedAdTracking = isLimitedAdTracking
            cachedIfaType = ifaType
        }
    }



    fun getAdvertisingSettings(completionBlock: (String, Boolean) -> Unit) {
        getAdvertisingSettingsWithIfaType(BinaryCallbackAdapter(completionBlock))
    }

    /**
     * Each call starts a new coroutine in a fresh scope on Dispatchers.IO and returns at once.
     */
    fun getAdvertisingSettingsWithIfaType(completionBlock: (String, Boolean, IfaType) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(
            block = FetchAdvertisingSettings(completionBlock)
        )
    }

    fun start(completionBlock: (String, Boolean, IfaType) -> Unit) {
        getAdvertisingSettingsWithIfaType(Function3CallbackAdapter(completionBlock))
    }

    /**
     * Returns null when no application context is available; otherwise AdvertisingIdLoader runs on
     * Dispatchers.IO.
     */
    suspend fun getAdvertisingIdSync(): String? {
        return ApplicationContextHolder.getApplicationContext()
            ?.let { appContext ->
                withContext(Dispatchers.IO, AdvertisingIdLoader(appContext))
            }
    }

    fun getCachedAdvertising(): Advertising {
        return synchronized(lock) {
            Advertising(cachedId, cachedLimitedAdTracking, cachedIfaType)
        }
    }

    /**
     * Suspends the caller until the ContinuationCallback resumes the continuation; if that
     * callback is never invoked, the caller stays suspended.
     */
    suspend fun getCachedAdvertisingSuspendable(): Advertising =
        suspendCoroutine { continuation ->
            getAdvertisingSettingsWithIfaType(ContinuationCallback(continuation))
        }


}
