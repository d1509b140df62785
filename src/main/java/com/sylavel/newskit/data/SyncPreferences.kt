package com.sylavel.newskit.data

/**
 * When the offline data was last synced.
 */
interface SyncPreferences {
    fun saveSyncTime(syncTime: Long = 0L)

    fun obtainSyncTime(): Long

    fun refreshIntervalHasPassed(intervalInMillis: Long): Boolean
}
