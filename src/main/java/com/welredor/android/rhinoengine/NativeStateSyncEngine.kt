/*
 * Runs state sync queries on a Kotlin QueryManager built from a JSON project definition, feeding
 * it user events, session and environment changes and external CRDT state, and publishing the
 * query states that result. create(script) must run first. start or updateUser then reach
 * startEngine, which hides the user, replays cached events, applies the environment and shows the
 * user again. Engine calls go through runOperation or directly into handleQueryResult, which
 * replaces userState and pushes the parsed state map into queryStatesSubject.
 * queryStatesObservable pairs those maps with the current user id and stays silent while the id is
 * None.
 */
package com.welredor.android.rhinoengine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welredor.android.common.moshi.DateAdapter
import com.welredor.android.engine.EngineFactory
import com.welredor.android.engine.EngineTracker
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.NativeEvent
import com.welredor.android.engine.model.QueryState.StateSyncQueryState
import com.welredor.android.engine.model.segments
import com.welredor.android.logging.Logger
import com.welredor.queryengine.PJson
import com.welredor.queryengine.queries.BooleanQueryResult
import com.welredor.queryengine.queries.ProjectDefinition
import com.welredor.queryengine.queries.QueryEffect
import com.welredor.queryengine.queries.QueryEnvironment
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates
import com.welredor.queryengine.queries.UserState
import com.welredor.queryengine.state.CRDTState
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import expression.PropertySource
import expression.ValueAccessor
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import errors.ErrorReporter

/**
 * Provides access to state sync queries using a Kotlin implementation of query engine.
 */
internal class NativeStateSyncEngine(
    moshi: Moshi,
    private val engineFactory: EngineFactory,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    engineTracker: EngineTracker? = null
) : StateSyncEngine {
    /**
     * Null until create runs and again after close; every engine operation throws
     * IllegalStateException while it is null.
     */
    private var engine: QueryManager? = null
    private val eventListAdapter = moshi.adapter<List<Event>>(Types.newParameterizedType(List::class.java, Event::class.java))
    /**
     * Turns the JSON from QueryStates.serialize() back into StateSyncQueryState maps in
     * parseStateMap.
     */
    private val stateMapAdapter = moshi.adapter<Map<String, StateSyncQueryState>>(
        Types.newParameterizedType(Map::class.java, String::class.java, StateSyncQueryState::class.java)
    )
    /**
     * Serialises the per-query external state map returned by mergeMigratedStates.
     */
    private val anyMapAdapter = moshi.adapter<Map<String, Any>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )
    /**
     * Serialises an untyped state value to JSON so toCrdtState can re-decode it as a CRDTState.
     */
    private val anyAdapter = moshi.adapter(Any::class.java)
    private val environmentAdapter = moshi.adapter(Environment::class.java)

    /**
     * Cleans the external state string using the user and device ids before the engine sees it.
     */
    private val stateSanitiser = StateSanitiser(errorReporter)
    /**
     * Last environment inputs, compared by updateData to skip updates that change nothing.
     */
    private var thirdParty: Map<String, List<String>>? = null
    private var lookalike: LookalikeData? = null
    private var segments: Set<String>? = null

    /**
     * Set by updateInternalState; start requires it non-null and keeps only keys that the engine
     * knows as query ids.
     */
    private var internalState: Map<String, StateSyncQueryState>? = null
    /**
     * runOperation needs this non-null; start builds it, and every handleQueryResult replaces it
     * with the state the engine returns.
     */
    private var userState: UserState? = null

    /**
     * Replayed by engine init in startEngine and by mergeMigratedStates.
     */
    private var cachedEvents: List<Event> = emptyList()
    /**
     * Decoded from external state JSON; seeds the UserState in start and mergeMigratedStates.
     */
    private var crdtStates: Map<String, CRDTState> = emptyMap()

    // User ID subject. Also takes a default value so we always have something emitted. Creation of the query state
    // won't actually happen till this emits so we need a default value
    private val userIdSubject = BehaviorSubject.createDefault<Option<String>>(None)

    // Query states subject. Again, always has a default value (an empty map)
    private val queryStatesSubject = BehaviorSubject.createDefault<Map<String, StateSyncQueryState>>(emptyMap())

    /**
     * switchMap drops the previous user's inner stream on each new id, and None maps to an empty
     * stream, so states produced during a restart are not emitted. distinctUntilChanged suppresses
     * a pair equal to the previous one, such as an identical map re-emitted for the same user.
     */
    override val queryStatesObservable: Observable<Pair<String, Map<String, StateSyncQueryState>>> = userIdSubject
        .switchMap { maybeUserId ->
            when (maybeUserId) {
                is None -> Observable.empty()
                is Some -> maybeUserId.value.let { userId ->
                    queryStatesSubject
                        .map { userId to it }
                        .distinctUntilChanged()
                }
            }
        }

    /**
     * Lets the query engine read the plain maps, lists and primitives that events and states are
     * made of.
     */
    private val valueAccessor = object : ValueAccessor {
        // Walks nested maps one key at a time, e.g. path ["a","b"] on {a={b=1}} gives 1. A non-map
        // root, or a non-map value at any step, gives null.
        override fun getProperty(p: Any, path: List<String>): Any? =
            (p as? Map<*, *>)?.let { map ->
                path.fold(map as Any?) { acc, s ->
                    when (acc) {
                        is Map<*, *> -> acc[s]
                        else -> null
                    }
                }
            }

        // Strings go through DateAdapter; numbers are truncated, so 12.7 becomes 12.
        override fun asTime(p: Any): Long? =
            when (p) {
                is String -> DateAdapter.fromDateString(p)?.time
                is Number -> p.toLong()
                else -> null
            }

        override fun arrayIndex(p: Any, i: Int): Any? = (p as? List<*>)?.getOrNull(i)

        override fun arrayLength(p: Any): Int? = (p as? List<*>)?.count()

        override fun asString(p: Any): String? = p as? String

        // Booleans count as 1.0 or 0.0; strings are not parsed, so "3" gives null.
        override fun asNumber(p: Any): Double? =
            when (p) {
                is Number -> p.toDouble()
                is Boolean -> when (p) {
                    true -> 1.0
                    false -> 0.0
                }
                else -> null
            }

        // Any non-zero number is true, e.g. 0.5 is true and 0 is false.
        override fun asBoolean(p: Any): Boolean? =
            when (p) {
                is Number -> p.toDouble() != 0.0
                is Boolean -> p
                else -> null
            }

        // Wraps a map so the engine can look up nested paths on it the same way as getProperty;
        // non-maps give null.
        override fun asPropertyObject(p: Any): PropertySource? =
            (p as? Map<*, *>)?.let { map ->
                object : PropertySource {
                    override fun getProperty(path: List<String>): Any? =
                        path.fold(map as Any?) { acc, s ->
                            when (acc) {
                                is Map<*, *> -> acc[s]
                                else -> null
                            }
                        }

                    override fun getPropertyByPath(path: List<String>): Any? = TODO("Should not be implemented")
                }
            }
    }

    /**
     * Builds a fresh UserState from the stored internal state and CRDT states, with the current
     * wall clock as the time effect, then restarts the engine for this user. Throws if create or
     * updateInternalState has not supplied the engine or the internal state.
     */
    @Synchronized
    override fun start(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        logger.d { "JAVASCRIPT: updateScript(userId = $userId, sessionId = $sessionId)" }
        val engine = engine ?: throw IllegalStateException("Engine not initialized")

        val states = internalState
            ?.filterKeys { engine.getQueryIds().contains(it) }
            ?.toNativeQueryStates()
            ?: throw IllegalStateException("Internal state is null")

        userState = UserState.create(states, crdtStates, QueryEffect.createDefault { System.currentTimeMillis() })
        startEngine(engine, userId, sessionId, thirdParty, segments, lookalike)
        logger.d { "JAVASCRIPT: updateScript($sessionId) end" }
    }

    /**
     * Events lose their null-valued properties on conversion; the result is emitted through
     * handleQueryResult.
     */
    @Synchronized
    override fun processEvents(events: List<Event>) {
        logger.d { "JAVASCRIPT: processEvents(${events.size})" }
        runOperation("processEvents") { e, us ->
            e.process(us, events.map(::toNativeEvent))
        }
    }

    @Synchronized
    override fun updateSession(userId: String, sessionId: String) {
        // Ignored unless userId equals the id last emitted; during startEngine the subject holds
        // None, so calls made then are dropped.
        if (!isCurrentUser(userId)) return
        logger.d { "JAVASCRIPT: updateSession" }
        runOperation("updateSession") { e, us ->
            e.updateEnvironment(us, QueryEnvironment(sessionId))
        }
    }

    @Synchronized
    override fun updateUser(
        userId: String,
        sessionId: String,
        externalQueryState: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        logger.d { "JAVASCRIPT: updateUser(userId = $userId, sessionId = $sessionId, segments = $segments)" }
        // Clears the event cache and internal state before loading the new external state, so the
        // restart replays no events from the previous user.
        val engine = engine ?: throw IllegalStateException("Engine not initialized")
        setEventsCache(emptyList())
        updateInternalState(emptyMap())
        updateExternalState(externalQueryState, false)
        startEngine(engine, userId, sessionId, thirdParty, segments, lookalike)
        logger.d { "JAVASCRIPT: updateUser($sessionId) end" }
    }

    @Synchronized
    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) {
        // Same current-user guard as updateSession.
        if (!isCurrentUser(userId)) return

        // Structural equality on all three inputs; if nothing changed, no environment update is
        // sent to the engine.
        if (thirdParty == this.thirdParty &&
                lookalike == this.lookalike &&
                segments == this.segments) {
            return
        }

        this.thirdParty = thirdParty
        this.lookalike = lookalike
        this.segments = segments

        logger.d { "JAVASCRIPT: updateData(userId = $userId, segments = $segments" }
        runOperation("updateData") { e, us ->
            e.updateEnvironment(us, createEnvironment(thirdParty, lookalike, segments))
        }
    }

    @Synchronized
    override fun setEventsCache(cachedEvents: List<Event>) {
        this.cachedEvents = cachedEvents
    }

    @Synchronized
    override fun updateInternalState(internal: Map<String, StateSyncQueryState>) {
        this.internalState = internal
    }

    @Synchronized
    override fun updateExternalState(
        externalState: String,
        resetEnvironment: Boolean,
        userId: String,
        deviceId: String
    ): String {
        // Sanitising happens before the engine check, so sanitiser failures surface first.
        val sanitisedState = stateSanitiser.sanitiseState(externalState, userId, deviceId)
        logger.d { "JAVASCRIPT: updateExternalState($externalState)" }
        val engine = engine ?: throw IllegalStateException("Engine not initialised.")
        val state = userState

        // With a running user state, the engine merges the sanitised state. The result is handled
        // before the optional environment reset, so the reset runs on the merged state. crdtStates
        // is then replaced by the merged JSON, which is returned.
        if (state != null) {
            val (result, updatedExternalState) = engine.updateExternalState(state, sanitisedState)

            handleQueryResult("updateExternalState", result)

            if (resetEnvironment) {
                runOperation("updateEnvironment (externalState)") { e, us ->
                    e.updateEnvironment(us, QueryEnvironment())
                }
            }

            crdtStates = Json.decodeFromString<Map<String, CRDTState>>(updatedExternalState)
            return updatedExternalState
        }

        // Without a user state, only crdtStates is updated, for the next start to pick up, and an
        // empty string is returned.
        crdtStates = Json.decodeFromString<Map<String, CRDTState>>(sanitisedState)
        return ""
    }

    @Synchronized
    override fun migrateViaCache(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
    }

    @Synchronized
    override fun migrateDirect(legacyState: Map<String, StateSyncQueryState>) {
    }

    /**
     * Starts from no query states but the current CRDT states, and replays the cached events.
     * Returns the states with their state field nulled, plus JSON keyed by query id then checksum,
     * e.g. q1 with checksum c and state X gives {"q1":{"c":X}}.
     */
    @Synchronized
    override fun mergeMigratedStates(): Pair<Map<String, StateSyncQueryState>, String> {
        val engine = this.engine ?: throw IllegalStateException("Engine not initialized")

        val state =
            UserState.create(
                emptyMap<String, StateSyncQueryState>().toNativeQueryStates(),
                crdtStates,
                QueryEffect.createDefault { System.currentTimeMillis() }
            )

        val events = cachedEvents.map(::toNativeEvent)
        val result = engine.process(state, events)
        val queryStates = parseStateMap(result.userState.internalStateMap).mapValues {
            it.value.copy(state = null)
        }
        val externalStates = parseStateMap(result.userState.internalStateMap).mapValues { v ->
            mapOf(v.value.checksum to v.value.state)
        }
        handleQueryResult("process", result)
        return queryStates to anyMapAdapter.toJson(externalStates)
    }

    /**
     * Both maps are converted the same way as in start, so entries whose result is not Boolean do
     * not take part in the delta. OutOfMemoryError is rethrown as WelredorOutOfMemoryException.
     */
    @Synchronized
    override fun calculateDelta(
        queryState: Map<String, StateSyncQueryState>,
        lastSentState: Map<String, StateSyncQueryState>
    ): String {
        logger.d { "JAVASCRIPT: calculateDelta($queryState, $lastSentState)" }
        try {
            return (engine?.calculateDelta(queryState.toNativeQueryStates(), lastSentState.toNativeQueryStates())
                ?: throw IllegalStateException("Engine not initialised."))
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    @Synchronized
    override fun close() {
        // Only drops the engine; user state, caches and subjects keep their values until the next
        // create and start.
        this.engine = null
    }

    override fun querySegmentsObservable(): Observable<Pair<String, List<Int>>> =
        queryStatesObservable.map {
            // Replaces each state map with its segments() list, keeping the user id.
            it.first to it.second.segments()
        }

    private fun isCurrentUser(userId: String): Boolean {
        // None gives null, which never equals a String id.
        val emittedUserId = userIdSubject.value?.getOrNull()
        return emittedUserId == userId
    }

    @Synchronized
    override fun create(script: String) {
        // Replaces any previous engine; stored user state and caches are left as they are.
        val queryDefinition = Json.decodeFromString(ProjectDefinition.serializer(), script)
        engine = QueryManager.create<Any>(queryDefinition, valueAccessor)
    }

    private fun StateSyncQueryState.toNativeQueryState(): QueryState? {
        // Returns null unless the first value in result is a Boolean; activation lists become
        // sets.
        return (result.values.firstOrNull() as? Boolean)?.let { value ->
            QueryState(
                checksum = checksum,
                state = state.toCrdtState(),
                result = BooleanQueryResult(value),
                activations = activations.mapValues { it.value.toSet() }
            )
        }
    }

    internal fun Map<String, StateSyncQueryState>.toNativeQueryStates(): QueryStates {
        // Entries whose conversion returned null are left out of the QueryStates.
        return QueryStates.create(this.mapValues { it.value.toNativeQueryState() }.mapNotNull {
            if (it.value != null) {
                it.key to it.value!!
            } else null
        }.toMap())
    }

    private fun Any?.toCrdtState(): CRDTState {
        // Round-trips through JSON: Moshi writes the generic value and PJson reads it back as a
        // CRDTState.
        val json = anyAdapter.toJson(this)

        return PJson.json.decodeFromString(CRDTState.serializer(), json)
    }

    private fun runOperation(operation: String, block: (QueryManager, UserState) -> QueryManager.Result) {
        // Throws before running the block if the engine or the user state is missing.
        val engine = engine ?: throw IllegalStateException("Query manager is null")
        val state = userState ?: throw IllegalStateException("User state is null")
        val result = block(engine, state)
        println("Operation: $operation")
        println("result: $result")
        handleQueryResult(operation, result)
    }

    private fun parseStateMap(states: QueryStates): Map<String, StateSyncQueryState> =
        stateMapAdapter.fromJson(states.serialize()) ?: emptyMap()

    override fun engineScheduler(): Scheduler = engineFactory.scheduler()

    /**
     * Each source's list becomes name→true, and first-party segments are put under "1p", replacing
     * any "1p" source, e.g. {"x":["a"]} with {"s"} gives {"x":{"a":true},"1p":{"s":true}}.
     */
    private fun Map<String, List<String>>.asSegmentMap(segments: Set<String>): Map<String, Map<String, Boolean>> =
        mapValues { entry ->
            entry.value.associateWith { true }
        }.toMutableMap().also {
            it["1p"] = segments.associateWith { true }
        }

    /**
     * Each model id maps to {"1p": weights}; with duplicate ids, associate keeps the last.
     */
    private fun LookalikeData.toLookalikeMap() =
        models.associate { it.id to mapOf("1p" to it.weights) }

    private fun startEngine(
        engine: QueryManager,
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        // Clear query states
        userIdSubject.onNext(None)
        // Cleared so that, when the user id reappears, the BehaviorSubject does not replay the
        // previous user's map.
        queryStatesSubject.onNext(emptyMap())

        // Re-initialises the user state with the cached events.
        runOperation("init") { _, us ->
            engine.init(us, sessionId, cachedEvents.map(::toNativeEvent))
        }

        this.thirdParty = thirdParty
        this.lookalike = lookalike
        this.segments = segments.intersect(this.engine?.getQueryIds() ?: emptySet())

        // Applied after init, so the environment holds on top of the state rebuilt from cached
        // events.
        runOperation("updateEnvironment (init)") { e, us ->
            e.updateEnvironment(us, createEnvironment(thirdParty, lookalike, segments))
        }

        // Now new user query states are ready to be emitted.
        userIdSubject.onNext(Some(userId))
    }

    private fun createEnvironment(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ): QueryEnvironment = QueryEnvironment(
        segments = thirdParty.asSegmentMap(segments),
        lookalikeModels = lookalike.toLookalikeMap()
    )

    private fun mapDataToEnvironmentForLogging(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ): Environment = Environment(
        segments = thirdParty.asSegmentMap(segments),
        lookalikes = lookalike.toLookalikeMap()
    )

    /**
     * Null values are filtered out before the cast, so the resulting map has only non-null values.
     */
    private fun toNativeEvent(event: Event): NativeEvent =
        NativeEvent(
            event.name,
            @Suppress("UNCHECKED_CAST")
            (event.properties.filterValues { it != null } as Map<String, Any>),
            event.time,
            event.sessionId,
            event.viewId
        )

    fun handleQueryResult(operation: String, result: QueryManager.Result) {
        // userState is replaced first, so the next runOperation builds on this result even when
        // errors came back.
        this.userState = result.userState
        result.errors.forEach {
            logger.e(null) {
                "Got error ($operation): $it"
            }
        }
        // All errors go into one report, joined by newlines, while each is also logged on its own.
        if (result.errors.isNotEmpty()) {
            errorReporter.report(result.errors.joinToString("\n"))
        }

        // States are emitted even when the result carried errors.
        queryStatesSubject.onNext(parseStateMap(result.userState.internalStateMap))
    }
}
