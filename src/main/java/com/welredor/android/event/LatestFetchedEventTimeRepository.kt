package com.welredor.android.event

import android.content.SharedPreferences
import java.util.Date

/** The time of the newest event fetched for each user. */
internal class LatestFetchedEventTimeRepository(private val prefs: SharedPreferences) {
    fun setLatestEventTime(userId: String, time: Date?) {
        prefs.edit().apply { if (time == null) remove(KEY + userId) else putLong(KEY + userId, time.time) }.apply()
    }

    private companion object {
        const val KEY = "latest_event_time_"
    }
}
