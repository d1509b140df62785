package com.welredor.android.engine.model

/** The state the engine keeps for one query; its result tells whether the user is in its segment. */
sealed class QueryState {
    data class EventSyncQueryState(val result: Boolean = false, val state: Any? = null) : QueryState()

    /** As the query engine writes it: {"checksum": .., "state": .., "result": {"result": true}, "activations": {..}}. */
    data class StateSyncQueryState(
        val checksum: String = "",
        val state: Any? = null,
        val result: Map<String, Any> = emptyMap(),
        val activations: Map<String, List<String>> = emptyMap()
    ) : QueryState()

    val inSegment: Boolean
        get() = when (this) {
            is EventSyncQueryState -> result
            is StateSyncQueryState -> result.values.firstOrNull() == true
        }
}

/** The numeric ids of the queries whose result is true, in ascending order. */
fun Map<String, QueryState>.segments(): List<Int> =
    filterValues { it.inSegment }.keys.mapNotNull { it.toIntOrNull() }.sorted()
