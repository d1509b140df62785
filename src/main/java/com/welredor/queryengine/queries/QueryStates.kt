/*
 * Defines an abstract view over QueryState records keyed by query id. Instances come from the
 * companion, either by wrapping a given map or by decoding JSON. Both paths build a
 * QueryStatesImpl.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PJson
import kotlinx.serialization.decodeFromString

abstract class QueryStates {

    internal abstract val queries: Map<String, QueryState>

    abstract fun segments(): Set<String>

    abstract fun serialize(): String

    abstract fun tpdActivations(): Map<String, Map<String, Set<String>>>

    companion object {
        // Wraps the map as given, with no validation.
        fun create(
            queries: Map<String, QueryState>
        ): QueryStates = QueryStatesImpl(
            queries
        )

        @JvmStatic
        fun deserialize(serialized: String): QueryStates {
            val json = PJson.json
            // Expects a JSON object mapping keys to QueryState records. Malformed input makes
            // decodeFromString throw, so no instance is returned.
            val decoded = json.decodeFromString<Map<String, QueryState>>(serialized)
            return QueryStatesImpl(
                decoded
            )
        }
    }
}
