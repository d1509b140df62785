package com.welredor.android.engine.model

/** The state the script keeps for one query; result tells whether the user is in its segment. */
sealed class QueryState {
    abstract val result: Boolean

    data class EventSyncQueryState(override val result: Boolean = false, val state: Any? = null) : QueryState()

    data class StateSyncQueryState(override val result: Boolean = false, val state: Any? = null) : QueryState()
}

/** The numeric ids of the queries whose result is true, in ascending order. */
fun Map<String, QueryState>.segments(): List<Int> =
    filterValues { it.result }.keys.mapNotNull { it.toIntOrNull() }.sorted()
