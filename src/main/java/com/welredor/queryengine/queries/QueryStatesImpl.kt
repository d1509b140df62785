/*
 * Answers QueryStates questions over a fixed map from query id to QueryState: which queries count
 * as segments, which have activations, and the whole map as JSON.
 */
package com.welredor.queryengine.queries

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class QueryStatesImpl(
    override val queries: Map<String, QueryState>,
) : QueryStates() {

    override fun segments(): Set<String> {
        return queries.entries
            .asSequence()
            .filter { (_, state) ->
                state.segmentResult()
            }
            .map { (queryId, _) ->
                queryId
            }
            .toSet()
    }

    /**
     * Queries with no activations are left out, so every entry in the result holds a non-empty
     * map.
     */
    override fun tpdActivations(): Map<String, Map<String, Set<String>>> {
        return queries.entries
            .asSequence()
            .filter { (_, state) ->
                state.activations.isNotEmpty()
            }
            .associate { (queryId, state) ->
                queryId to state.activations
            }
    }

    override fun serialize(): String {
        return Json.encodeToString(queries)
    }
}
