/*
 * Pairs a user's query states with external CRDT state and effects, and gathers segment
 * activations in one mutable nested map. create seeds that map from each query's activations,
 * setSegmentActivation adds to it, and internalStateMap folds it back into fresh QueryState
 * copies.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState

data class UserState(
    internal val internalQueryStates: Map<String, QueryState>,
    val externalStateMap: Map<String, CRDTState>,
    val effects: QueryEffect,
    private val tpdActivations: MutableMap<String, MutableMap<String, MutableSet<String>>>
) {

    val internalStateMap: QueryStates
        get() {
            // Each query state takes its collected activations, or none if it has no entry
            val newStates = internalQueryStates.mapValues { (key, it) ->
                val newActivations = tpdActivations[key]?.mapValues { (_, v) -> v }
                it.copy(activations = newActivations ?: emptyMap())
            }

            return QueryStates.create(newStates)
        }

    internal fun setSegmentActivation(segment: String, activation: String, queryId: String) {
        // validate that the query exists
        val me = internalQueryStates[queryId]
        // An activation for an unknown query id is dropped without creating an entry.
        if (me == null) {
            return
        } else {
            // Example: adding (s1, a) and then (s1, b) for q1 yields q1 → s1 → {a, b}; adding a
            // again leaves the set unchanged.
            tpdActivations.getOrPut(queryId) { mutableMapOf() }
                .getOrPut(segment) { mutableSetOf() }
                .add(activation)
        }
    }

    companion object {
        @JvmStatic
        fun create(queryStates: QueryStates, externalStateMap: Map<String, CRDTState>, effects: QueryEffect): UserState =
            UserState(
                queryStates.queries,
                externalStateMap,
                effects,
                queryStates.queries.mapValues { it.value.activations.mapValues { it.value.toMutableSet() }.toMutableMap() }
                    .toMutableMap()
            )
    }
}
