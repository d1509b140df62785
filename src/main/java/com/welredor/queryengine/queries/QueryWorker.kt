/*
 * Runs boolean queries over events and environment changes, keeping one QueryState per query id.
 * Every entry point ends in processEvent, which picks the query ids for a strategy and records
 * segment entry or exit events on the QueryEffect. For each id it then appends the query's lifted
 * contribution to the stored CRDT state and reinterprets it. The QueryEffect is mutated in place
 * and shared by all these calls, so environment set by bootstrap or updateEnvironment is what
 * later events are interpreted against. Failures inside one query's interpretation are collected
 * as error strings, while a selected id with neither a stored state nor a checksum throws.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTMerger
import expression.EvalContext
import expression.ValueAccessor

/**
 * Queries and checksums are keyed by query id, and dependencies maps an event name, or one of the
 * environment keys starting with !Update, to the ids that must rerun for it; converter only reads
 * segment_number as a number, and stateAppender appends CRDT states.
 */
public class QueryWorker(
    private val queries: Map<String, BooleanQuery>,
    private val checksums: Map<String, String>,
    private val dependencies: Map<String, List<String>>,
    private val converter: ValueAccessor,
    private val stateAppender: CRDTMerger,
) {
    /**
     * Passed as the event for environment and external-state updates; all its property lookups
     * return null.
     */
    private val emptyEvent = EmptyEvent()
    /**
     * Combines segment maps supplied to updateEnvironment with the ones already on the effect.
     */
    private val segmentsMerger = SegmentsMerger()

    /**
     * Runs one event through the selected queries and returns the input states combined via merge
     * with the states emitted here; a query whose interpretation throws keeps its prior or fresh
     * state and adds an error string instead of stopping the others.
     */
    private fun processEvent(
        states: Map<String, QueryState>,
        crdtStates: Map<String, CRDTState>,
        effect: QueryEffect,
        event: EvalContext,
        strategy: QueryProcessStrategy,
    ): Result {
        val errors = mutableListOf<String>()
        val emittedStates: MutableMap<String, QueryState> = mutableMapOf()
        val ids = selectQueryIds(strategy, dependencies, states, crdtStates, event)

        // Must run before the loop so queries triggered by a segment event already see that
        // segment as entered or exited.
        applySegmentEvent(event, effect)

        // A selected query with no stored state starts from its checksum, a Null CRDT state, a
        // false result and no activations; a missing checksum throws here, outside the try.
        ids.forEach { id ->
            var queryState =
                states[id]
                    ?: QueryState(
                        checksums[id] ?: error("No checksum found for id: $id"),
                        CRDTState.Null,
                        BooleanQueryResult(false),
                        mapOf(),
                    )

            // Catching Throwable keeps one failing query from stopping the rest; queryState then
            // stays as it was before the call.
            try {
                queryState = interpretQuery(event, effect, crdtStates, id, queryState)
            } catch (t: Throwable) {
                errors.add("Failed to interpret query $id, Got $t")
            }

            // Emitted even on failure, so a fresh state for a previously unknown query is recorded
            // either way.
            emittedStates[id] = queryState
        }

        val nextState = states merge emittedStates
        return Result.create(nextState, errors)
    }

    // Only segment events carry information about segment entry/exit
    private fun segmentNumber(event: EvalContext): Int? =
        when (event.name) {
            "SegmentEntry", "SegmentExit" ->
                event.getPropertyByPath(listOf("segment_number"))
                    ?.let(converter::asNumber)?.toInt()
            else -> null
        }

    /**
     * With dependencies {"Purchase": ["q1", "q2"]}, an event named Purchase selects q1 and q2
     * under Event, but only q1 under Bootstrap when only q1 has a state.
     */
    private fun selectQueryIds(
        strategy: QueryProcessStrategy,
        dependencies: Map<String, List<String>>,
        states: Map<String, QueryState>,
        crdtStates: Map<String, CRDTState>,
        event: EvalContext,
    ): List<String> =
        when (strategy) {
            // An event no query depends on selects nothing, so no query runs for it.
            QueryProcessStrategy.Event -> dependencies[event.name] ?: listOf()

            // During bootstrap the states passed in hold only the reset queries, so other
            // dependents of the event are left alone.
            QueryProcessStrategy.Bootstrap ->
                dependencies[event.name]?.filter {
                    it in states
                } ?: listOf()

            // Selects every id that has an external state, whatever the event dependencies say.
            QueryProcessStrategy.UpdateExternalState ->
                crdtStates.keys.toList()

            // The three lists are concatenated without removing duplicates, so a query listed
            // under two of these keys is interpreted twice in one pass.
            QueryProcessStrategy.UpdateEnvironment ->
                buildList {
                    addAll(dependencies["!UpdateLookalikeModels"] ?: listOf())
                    addAll(dependencies["!UpdateSecondPartyData"] ?: listOf())
                    addAll(dependencies["!UpdateThirdPartyData"] ?: listOf())
                }
        }

    /**
     * Keeps only active segment names per group, e.g. {"1p": {"3": true, "5": false}} becomes
     * {"1p": ["3"]}; a group with no active segment maps to an empty list.
     */
    private fun segmentsToArray(segments: Map<String, Map<String, Boolean>>): Map<String, List<String>> =
        segments
            .mapValues { (_, activations) ->
                activations.asSequence()
                    .filter { (_, isActive) ->
                        isActive
                    }
                    .map { (segmentName, _) ->
                        segmentName
                    }
                    .toList()
            }
            .toMap()

    // Record if the current event is an entry or exit event to a segment
    private fun applySegmentEvent(event: EvalContext, effect: QueryEffect) {
        val segment = segmentNumber(event)

        // Any other event leaves both segment views on the effect untouched.
        if (segment != null) {
            // Builds new maps rather than editing effect.segments in place, changing only the "1p"
            // group and copying the other groups.
            val nextSegments =
                effect.segments
                    .toMutableMap()
                    .apply {
                        put(
                            "1p",
                            (get("1p") ?: mapOf())
                                .toMutableMap()
                                .apply {
                                    // For segment_number 7, SegmentEntry sets "1p"["7"] to true
                                    // and SegmentExit sets it to false; exit keeps the key, and
                                    // segmentsToArray then drops it from the list form.
                                    put(segment.toString(), event.name == "SegmentEntry")
                                }
                                .toMap(),
                        )
                    }
                    .toMap()

            // Both views are replaced together here so the list form matches the map form.
            effect.segments = nextSegments
            effect.segmentsArray = segmentsToArray(nextSegments)
        }
    }

    private fun interpretQuery(
        event: EvalContext,
        effect: QueryEffect,
        crdtStates: Map<String, CRDTState>,
        id: String,
        queryState: QueryState,
    ): QueryState {
        // A missing query throws inside processEvent's try, so it surfaces as an error string and
        // the query keeps its prior state.
        val query =
            queries[id]
                ?: error("No query found with id: $id")

        // Generate a CRDTState (which may be Null) based on the current event
        val lifted = query.lift(event, effect) ?: CRDTState.Null

        // Aggregate the previous state and contribution from the current event.
        val combinedState =
            stateAppender.append(
                queryState.state,
                lifted,
            )

        // If there is a corresponding CRDTState that has been provided, add that contribution to the combined state
        val combinedWithExternal =
            crdtStates[id]?.let { externalState ->
                stateAppender.append(
                    combinedState,
                    externalState,
                )
            } ?: combinedState

        /*
         The output state is the intermediate combined state (previous state plus the current event) without the
         external contribution. The result is interpreted from the state including the external contribution, while
         the checksum and activations are carried over from the previous query state.
         */
        return QueryState(
            queryState.checksum,
            combinedState,
            query.interpret(
                combinedWithExternal,
                effect,
            ),
            queryState.activations,
        )
    }

    /**
     * Feeds events in order, giving each the input state merged with everything emitted so far, so
     * later events build on earlier ones. The returned map holds only states emitted by some
     * event, not untouched inputs, and an empty event list gives an empty map. The same crdtState
     * is applied on every event.
     */
    public fun processMany(
        state: Map<String, QueryState>,
        crdtState: Map<String, CRDTState>,
        effect: QueryEffect,
        events: List<EvalContext>,
        strategy: QueryProcessStrategy = QueryProcessStrategy.Event,
    ): Result {
        val errors = mutableListOf<String>()
        val results = mutableMapOf<String, QueryState>()
        events.forEach { event ->
            val result =
                processEvent(
                    state merge results,
                    crdtState,
                    effect,
                    event,
                    strategy,
                )
            // A later event overwrites an earlier emitted state for the same id, and errors keep
            // event order.
            results.putAll(result.queries)
            errors += result.errors
        }

        return Result.create(results, errors)
    }

    /**
     * Loads a full environment into the effect, resets queries whose stored checksum no longer
     * matches, and replays events over only those reset queries.
     */
    public fun bootstrap(
        state: Map<String, QueryState>,
        crdtState: Map<String, CRDTState>,
        effect: QueryEffect,
        environment: PartialEnvironment,
        events: List<EvalContext>,
    ): Result {
        // Add environment
        effect.currentSession = environment.sessionId
        effect.currentView = environment.viewId
        // Unlike updateEnvironment, missing segments or lookalike models replace the current ones
        // with empty values rather than keeping them.
        effect.segmentsArray = segmentsToArray(environment.segments.orEmpty())
        effect.lookalikeModels = environment.lookalikeModels ?: mapOf()
        // Installs a hook that does nothing, so segment activations during replay call no caller
        // code; updateEnvironment is where a caller's hook is set.
        effect.setSegmentActivation = { _, _, _ -> }

        // Queries whose stored checksum differs from the current one start again from an empty state
        val toBootstrap =
            checksums
                .mapNotNull { (id, checksum) ->
                    if (state[id]?.checksum != checksum) {
                        // An id missing from queries is skipped even though its checksum differs;
                        // an id absent from state counts as changed, since its stored checksum is
                        // null.
                        queries[id]?.let { query ->
                            id to QueryState(
                                checksum,
                                CRDTState.Null,
                                query.interpret(CRDTState.Null, effect),
                                mapOf(),
                            )
                        }
                    } else {
                        null
                    }
                }.toMap()

        // When every checksum matches, events are not replayed and state is returned as is.
        return when {
            // With no events to replay, each reset query holds just its interpretation of a Null
            // state.
            events.isEmpty() -> Result.create(state merge toBootstrap)

            toBootstrap.isNotEmpty() -> {
                // Replay starts from the reset states alone, and the Bootstrap strategy limits
                // each event to the reset queries that depend on it.
                val bootstrapped = processMany(toBootstrap, crdtState, effect, events, QueryProcessStrategy.Bootstrap)

                Result.create(state merge bootstrapped.queries, bootstrapped.errors)
            }

            else -> Result.create(state)
        }
    }

    /**
     * Applies a partial environment where each null field leaves the current value on the effect,
     * then reruns the queries depending on the environment keys against an event with no
     * properties.
     */
    public fun updateEnvironment(
        state: Map<String, QueryState>,
        crdtState: Map<String, CRDTState>,
        effect: QueryEffect,
        environment: PartialEnvironment,
        newSegmentChangeHooks: (String, String, String) -> Unit,
    ): Result {
        val segmentData = environment.segments

        // SegmentsMerger keeps only groups present in the new data, so a group absent from
        // environment.segments is dropped from effect.segments.
        val segments =
            segmentData
                ?.let { segmentsMerger.append(effect.segments, it) }
                ?: effect.segments

        environment.viewId?.let { effect.currentView = it }
        environment.sessionId?.let { effect.currentSession = it }
        environment.lookalikeModels?.let { effect.lookalikeModels = it }
        effect.segments = segments
        // segmentsArray is rebuilt from the merged segments only when new segment data arrived;
        // otherwise the existing list is kept.
        effect.segmentsArray = environment.segments?.let { segmentsToArray(segments) } ?: effect.segmentsArray
        // Installs the caller's hook on the effect in place of the no-op one set by bootstrap.
        effect.setSegmentActivation = newSegmentChangeHooks

        return processEvent(state, crdtState, effect, emptyEvent, QueryProcessStrategy.UpdateEnvironment)
    }

    /**
     * Reruns every query that has an external state against an event with no properties, so the
     * new external states reach their results while stored CRDT states still exclude them.
     */
    public fun updateExternalState(
        state: Map<String, QueryState>,
        crdtState: Map<String, CRDTState>,
        effect: QueryEffect,
    ): Result = processEvent(state, crdtState, effect, emptyEvent, QueryProcessStrategy.UpdateExternalState)

    public enum class QueryProcessStrategy {
        /**
         * When processing an event, use the dependencies based on event to determine which queries should be
         * interpreted.
         */
        Event,

        /**
         * When working from a snapshot, only interpret the dependent queries whose states are present in the
         * given states.
         */
        Bootstrap,

        /**
         * Process the queries of all provided external states.
         */
        UpdateExternalState,

        /**
         * When updating the environment (e.g. lookalike models), process only the queries depending on environment
         * updates.
         */
        UpdateEnvironment,
    }

    /**
     * Query states by id plus one message per query that failed to interpret.
     */
    public data class Result(
        public val queries: Map<String, QueryState>,
        public val errors: List<String>,
    ) {
        public companion object {
            /**
             * errors defaults to empty for paths that collect none.
             */
            internal fun create(
                queries: Map<String, QueryState>,
                errors: List<String> = listOf(),
            ): Result = Result(queries, errors)
        }
    }

    /**
     * An event at time 0 with no session, view or properties.
     */
    public class EmptyEvent : EvalContext {
        override var time: Long = 0
        override var sessionId: String? = null
        override var viewId: String? = null
        override val name = ""

        override fun getProperty(path: List<String>): Any? = null

        override fun getPropertyByPath(path: List<String>): Any? = null
    }

    /**
     * Combines segment maps group by group: only groups in second are kept, and a group in both
     * combines first's map with second's via merge.
     */
    public class SegmentsMerger {
        /**
         * Appending this as second yields an empty map, since the result holds only second's
         * groups.
         */
        val identity = emptyMap<String, Map<String, Boolean>>()

        /**
         * E.g. first {"1p": A, "2p": B} and second {"1p": C} give {"1p": A merge C}, and "2p" is
         * dropped.
         */
        fun append(
            first: Map<String, Map<String, Boolean>>,
            second: Map<String, Map<String, Boolean>>,
        ): Map<String, Map<String, Boolean>> =
            second
                .mapValues { (key, secondMap) ->
                    first[key]?.let { firstMap ->
                        firstMap merge secondMap
                    } ?: secondMap
                }
                .toMap()
    }
}
