/*
 * Prints tracking maps to the debug log, one "key : value" line per entry after a dashed
 * separator.
 */
package com.wd.mobile.core.data.analytics

import android.os.Handler
import android.os.Looper

import com.wd.mobile.core.ext.logDebug

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsEventsLocalLogger @Inject constructor() {

    /**
     * Bound to the main looper, so logging always runs on the main thread whichever thread calls.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun logTrackingInformationLocally(trackingData: Map<String, String>) {
        // Posting defers the printing; the whole map prints as one block in the map's iteration
        // order.
        handler.post {
            logDebug(TAG, "-------------------------------------------------")
            trackingData.entries.forEach {
                logDebug(TAG, "${it.key} : ${it.value}")
            }
        }
    }

    companion object {
        private const val TAG = "TealiumAnalytics"
    }
}
