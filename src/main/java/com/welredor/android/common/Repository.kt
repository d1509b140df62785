package com.welredor.android.common

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.welredor.android.engine.model.QueryState.EventSyncQueryState

/** The last query states the engine published, stored with their user as [userId, states]. */
internal class Repository(
    private val prefs: SharedPreferences,
    private val adapter: JsonAdapter<Pair<String, Map<String, EventSyncQueryState>>>
) {
    /** The stored JSON, or null when nothing is stored. */
    val raw: String?
        get() = prefs.getString(KEY, null)

    fun get(): Pair<String, Map<String, EventSyncQueryState>>? = raw?.let(adapter::fromJson)

    fun store(queryStates: Pair<String, Map<String, EventSyncQueryState>>) =
        prefs.edit().putString(KEY, adapter.toJson(queryStates)).apply()

    private companion object {
        const val KEY = "query_states"
    }
}
