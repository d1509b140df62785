/*
 * Stores the last sync time in SharedPreferences and compares it with the clock from timeProvider.
 */
package com.sylavel.newskit.data

import android.content.SharedPreferences
import com.news.screens.util.time.TimeProvider

open class SyncPreferencesImpl(val preferences: SharedPreferences, val timeProvider: TimeProvider) : SyncPreferences {

    /**
     * A zero or negative syncTime stores the current time instead.
     */
    override fun saveSyncTime(syncTime: Long) =
            preferences.edit().putLong(LAST_SYNC, syncTime.takeIf { it > 0L } ?: timeProvider.currentTimeMillis).apply()

    override fun obtainSyncTime(): Long = preferences.getLong(LAST_SYNC, 0L)

    /**
     * The comparison is strictly greater: with a last sync of 1_000 and an interval of 500, this
     * becomes true only after 1_500.
     */
    override fun refreshIntervalHasPassed(intervalInMillis: Long): Boolean = timeProvider.currentTimeMillis > obtainSyncTime() + intervalInMillis

    companion object {
        const val LAST_SYNC = "data.last.sync"
    }
}
