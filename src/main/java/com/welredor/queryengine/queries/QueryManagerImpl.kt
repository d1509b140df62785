/*
 * Runs query operations for one user by delegating to a QueryWorker and returning a copied user
 * state plus error messages. The init, process and updateEnvironment calls go through
 * runOperation, which turns any thrown error into an error entry and merges the worker's query
 * states into the user's internal states. calculateDelta and updateExternalState convert between
 * CRDT states and JSON maps keyed by query ID and then checksum. Entries whose checksum differs
 * from the known one are dropped.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTMerger
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Serialize
import expression.EvalContext
import expression.ValueAccessor
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class QueryManagerImpl(
    queries: Map<String, BooleanQuery>,
    dep: Map<QueryChecksum, List<IdentifierExpression>>,
    accessor: ValueAccessor,
    private val checksums: Map<QueryId, QueryChecksum>
) : QueryManager {
    /**
     * The worker receives this same merger instance, so worker evaluation and the delta and join
     * calls below share one set of CRDT operations.
     */
    private val stateOps = CRDTMerger()
    private val worker: QueryWorker = QueryWorker(queries, checksums, dep, accessor, stateOps)

    /**
     * The known queries are exactly the keys of checksums, and the delta code below skips queries
     * that have no checksum.
     */
    override fun getQueryIds(): Set<QueryId> = checksums.keys

    private fun UserState.runOperation(op: () -> QueryWorker.Result): QueryManager.Result =
        try {
            @Suppress("TooGenericExceptionCaught")
            op()
        } catch (e: Throwable) {
            // A failed operation still returns a result: an empty query map with one error
            // message, so no new query states are merged in.
            QueryWorker.Result.create(mapOf(), listOf("Error executing operation: $e"))
        }.let { result ->
            // Merge the resulting query states into the user's internal query states
            QueryManager.Result(
                copy(internalQueryStates = CRDTMapMerge.merge(this.internalQueryStates, result.queries)),
                result.errors
            )
        }

    // Binds segment activation updates to the given user state
    private fun UserState.segmentActivationWithStateMap(): (String, String, String) -> Unit =
        this::setSegmentActivation

    /**
     * Only queries in previous are visited, so a query that exists only in current produces no
     * entry. Each kept entry has the form queryId -> {checksum -> state}.
     */
    override fun calculateDelta(previous: QueryStates, current: QueryStates): QueryStateDeltaJson =
        previous.queries
            .mapNotNull { (qId, prev) ->
                val cs = checksums[qId] ?: return@mapNotNull null
                val curr = current.queries[qId]

                // If the current state is missing or was built under another checksum, the whole
                // previous state is sent. Otherwise the result is the merger's delta of curr
                // against prev.
                val queryDelta = stateOps.let { merger ->
                    when {
                        // don't bother tracking changes if the query changed
                        curr == null || curr.checksum != cs -> prev.state
                        else -> merger.delta(curr.state, prev.state)
                    }
                }

                // A Null delta means nothing changed, so that query is left out of the JSON.
                queryDelta.takeIf { it != CRDTState.Null }?.let { cs to it }?.let { qId to mapOf(it) }
            }.toMap()
            .let { Json.encodeToString<Map<QueryId, Map<QueryChecksum, CRDTState>?>>(it) }

    override fun init(userState: UserState, sessionId: SessionId, eventsCache: List<EvalContext>): QueryManager.Result =
        userState.runOperation {
            worker.bootstrap(
                userState.internalQueryStates,
                userState.externalStateMap,
                userState.effects,
                QueryEnvironment(sessionId = sessionId),
                eventsCache
            )
        }

    // Process a set of events, updating the query state map with the result
    override fun process(userState: UserState, events: List<EvalContext>): QueryManager.Result =
        userState.runOperation {
            worker.processMany(userState.internalQueryStates, userState.externalStateMap, userState.effects, events)
        }

    // Update the environment in the execution context, or only the external state for an empty environment
    override fun updateEnvironment(userState: UserState, environment: QueryEnvironment): QueryManager.Result =
        userState.runOperation {
            when (environment) {
                // The environment is compared with equals against a default-built
                // QueryEnvironment. A match updates only the external state and passes no segment
                // callback.
                QueryEnvironment() ->
                    worker.updateExternalState(
                        userState.internalQueryStates,
                        userState.externalStateMap,
                        userState.effects
                    )
                else ->
                    worker.updateEnvironment(
                        userState.internalQueryStates,
                        userState.externalStateMap,
                        userState.effects,
                        environment,
                        userState.segmentActivationWithStateMap()
                    )
            }
        }

    override fun updateExternalState(s: UserState, deltaJson: String): Pair<QueryManager.Result, String> {
        // The literal text null is treated as an empty delta instead of being decoded.
        val delta = deltaJson.takeIf { deltaJson != "null" }
            ?.let { Json.decodeFromString<Map<QueryId, Map<QueryChecksum, CRDTState>?>>(it) }
            ?: emptyMap<QueryId, Map<QueryChecksum, CRDTState>?>()

        // An entry is kept only if its checksum matches the known one for that query. Example:
        // with checksums {q1: c1}, {q1: {c0: s}} is dropped and {q1: {c1: s}} yields q1 -> s.
        val parsedDelta = delta.mapNotNull { (queryId, data) ->
            val queryChecksum = checksums[queryId] ?: return@mapNotNull null
            val crdtState = data?.get(queryChecksum) ?: return@mapNotNull null
            return@mapNotNull queryId to crdtState
        }.toMap()

        val externalStateMap = s.externalStateMap
        val errs = mutableListOf<String>()
        val state = buildMap<QueryId, CRDTState> {
            // Each merged entry is joined again with the prior external value. A key with no prior
            // value keeps the merged value as it is.
            for ((key, value) in CRDTMapMerge.merge(externalStateMap, parsedDelta)) {
                val existing = externalStateMap[key]
                val joined = if (existing != null) {
                    try {
                        stateOps.join(value, existing)
                    } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
                        // A failed join keeps the existing state and records an error, so one bad
                        // entry does not abort the whole update.
                        errs.add("Failed to join external state. Had $existing, received $value. $e")
                        existing
                    }
                } else {
                    value
                }
                put(key, joined)
            }
        }

        // Only the external map is replaced, and the internal query states stay as they were.
        val result = QueryManager.Result(s.copy(externalStateMap = state), errs)

        // The JSON holds the full rebuilt external state for each query ID, not only the applied
        // delta.
        return result to Json.encodeToString<Map<QueryId, JsonElement>>(
            state.mapValues { (_, crdt) -> Serialize.toJson(crdt) }
        )
    }
}
