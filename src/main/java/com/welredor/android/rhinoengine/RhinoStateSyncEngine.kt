/*
 * Wraps one script Engine at a time behind the StateSyncEngine interface and publishes its query
 * states for the active user. The order of calls is create, then start or updateUser; both of
 * those run initialiseEngine, which hides the current user, inits the engine with a session,
 * pushes the segment and lookalike environment, and then publishes the user id. Engine callbacks
 * parse JSON state into queryStatesSubject, and queryStatesObservable pairs it with the current
 * user id. The cached thirdParty, lookalikeData and segments fields let updateData skip repeated
 * pushes. Every method that touches the engine throws IllegalStateException while no engine is
 * held.
 */
package com.welredor.android.rhinoengine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welredor.android.engine.Engine
import com.welredor.android.engine.EngineFactory
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState
import com.welredor.android.engine.model.segments
import com.welredor.android.logging.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import errorreporting.ErrorReporter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

/**
 * engineType is passed to engineFactory.create on every create call.
 */
internal class RhinoStateSyncEngine(
    moshi: Moshi,
    private val engineFactory: EngineFactory,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val engineType: Int
) : StateSyncEngine {

    /**
     * Null until create succeeds and after close; each create replaces it.
     */
    private var engine: Engine? = null
    /**
     * These three fields hold the data last pushed for the user, and updateData compares against
     * them.
     */
    private var thirdParty: Map<String, List<String>>? = null
    private var lookalikeData: LookalikeData? = null
    private var segments: Set<String>? = null

    /**
     * Parses the JSON from onStateChange and mergeMigratedStates into maps keyed by String.
     */
    private val stateAdapter: JsonAdapter<Map<String, QueryState.StateSyncQueryState>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            QueryState.StateSyncQueryState::class.java
        )
    )

    /**
     * Holds None while no user is active and Some(userId) once initialiseEngine finishes.
     */
    private val userIdSubject = BehaviorSubject.createDefault<Option<String>>(Option.empty())
    private val queryStatesSubject = BehaviorSubject.createDefault<Map<String, QueryState.StateSyncQueryState>>(emptyMap())

    /**
     * switchMap drops the previous inner stream on each user change. None emits nothing, and Some
     * starts from the latest state, because the BehaviorSubject replays it. distinctUntilChanged
     * suppresses equal (user, states) pairs.
     */
    override val queryStatesObservable = userIdSubject.switchMap { maybeUserId ->
        when (maybeUserId) {
            is None -> Observable.empty()

            is Some -> {
                queryStatesSubject
                    .map { Pair(maybeUserId.t, it) }
                    .distinctUntilChanged()
            }
        }
    }

    /**
     * Example: a model with id "m1" and weights w becomes "m1" mapped to {"1p": w}.
     */
    private fun buildLookalikeMap(data: LookalikeData): Map<String, Map<String, Any>> {
        return data.models
            .map { it.id to mapOf("1p" to it.weights) }
            .toMap()
    }

    /**
     * Returns false while no user is published, so user-scoped updates are dropped then.
     */
    private fun isCurrentUser(userId: String): Boolean = userIdSubject.value?.orNull() == userId

    /**
     * Example: third party {"a": ["x", "y"]} and first party {"s1"} give {"a": {"x": true, "y":
     * true}, "1p": {"s1": true}}.
     */
    private fun buildSegmentMap(
        thirdPartySegments: Map<String, List<String>>,
        firstPartySegments: Set<String>
    ): MutableMap<String, Map<String, Boolean>> {
        val segments = thirdPartySegments.mapValues { (_, segs) ->
            segs.map { Pair(it, true) }.toMap()
        }.toMutableMap()

        // A third-party key named "1p" is overwritten by the first-party entry.
        segments["1p"] = firstPartySegments.map { Pair(it, true) }.toMap()

        return segments
    }

    fun createEnvironment(
        thirdPartySegments: Map<String, List<String>>,
        lookalike: LookalikeData,
        firstPartySegments: Set<String>
    ): Environment {
        return Environment(
            segments = buildSegmentMap(thirdPartySegments, firstPartySegments),
            lookalike = buildLookalikeMap(lookalike)
        )
    }

    @Synchronized
    override fun create(script: String) {
        // The old engine is closed and cleared before building, so if the new create throws, later
        // calls see no engine.
        engine?.close()
        this.engine = null

        val engine = engineFactory.create(engineType)
        engine.setCallbacks(
            onStateChange = ::onStateChange,
            onErrors = ::onErrors
        )
        // Every engine call wraps OutOfMemoryError in WelredorOutOfMemoryException, so callers
        // catch one exception type.
        try {
            engine.create(script)
        } catch (exception: OutOfMemoryError) {
            // The new engine was never stored, so it is closed here to release it.
            engine.close()
            throw WelredorOutOfMemoryException(exception)
        } catch (exception: Throwable) {
            engine.close()
            throw exception
        }

        if (engine is OptimisedRhinoEngineImplementation) {
            logger.d { "Using optimised engine" }
        } else {
            logger.d { "Using non-optimised engine" }
        }

        // Stored only after the script loaded, so other methods never see a half-built engine.
        this.engine = engine
    }

    override fun engineScheduler(): Scheduler = engineFactory.scheduler()

    @Synchronized
    override fun close() {
        engine?.close()
        engine = null
    }

    @Synchronized
    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) {
        // Data for any user other than the published one is ignored.
        if (!isCurrentUser(userId)) return

        // Map and set == compares contents, so identical data that arrives again causes no engine
        // call.
        if (thirdParty == this.thirdParty && lookalike == this.lookalikeData && segments == this.segments) return
        this.thirdParty = thirdParty
        this.lookalikeData = lookalike
        this.segments = segments

        logger.d { "JAVASCRIPT: updateData(userId = $userId, segments = $segments" }

        val engine = engine ?: throw IllegalStateException("Engine not initialized")
        try {
            // The full first-party set is pushed here, unlike initialiseEngine, which filters it
            // by the engine's queryIds.
            engine.updateEnvironment(createEnvironment(thirdParty, lookalike, segments))
        } catch (exception: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(exception)
        }
    }

    @Synchronized
    override fun updateSession(userId: String, sessionId: String) {
        if (!isCurrentUser(userId)) return

        logger.d { "JAVASCRIPT: updateSession" }

        val engine = engine ?: throw IllegalStateException("Engine not initialized")
        try {
            // Pushes an Environment that sets only the session.
            engine.updateEnvironment(Environment(session = sessionId))
        } catch (exception: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(exception)
        }
    }

    @Synchronized
    override fun updateExternalState(externalState: String, resetEnvironment: Boolean, userId: String, deviceId: String): String {
        logger.d { "JAVASCRIPT: updateExternalState($externalState)" }
        // Returns the string the engine produces for the applied external state.
        return engine?.let {
            val delta = try {
                it.updateExternalState(externalState)
            } catch (exception: OutOfMemoryError) {
                throw WelredorOutOfMemoryException(exception)
            }

            // When requested, an empty Environment is pushed after the external state is applied.
            if (resetEnvironment) {
                try {
                    it.updateEnvironment(
                        Environment()
                    )
                } catch (exception: OutOfMemoryError) {
                    throw WelredorOutOfMemoryException(exception)
                }
            }

            delta
        } ?: throw IllegalStateException("Engine not initialised.")
    }

    @Synchronized
    override fun start(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        logger.d { "JAVASCRIPT: updateScript(userId = $userId, sessionId = $sessionId)" }

        val eng = engine ?: throw IllegalStateException("Engine not initialized")
        initialiseEngine(eng, userId, sessionId, thirdParty, segments, lookalike)

        logger.d { "JAVASCRIPT: updateScript($sessionId) end" }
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

        val eng = engine ?: throw IllegalStateException("Engine not initialized")

        // Clears the events cache and internal state so the next user starts without the previous
        // user's data.
        eng.setEventsCache(emptyList())
        eng.updateInternalState(emptyMap())

        updateExternalState(externalQueryState, false)

        initialiseEngine(eng, userId, sessionId, thirdParty, segments, lookalike)

        logger.d { "JAVASCRIPT: updateUser($sessionId) end" }
    }

    fun initialiseEngine(
        eng: Engine,
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        firstParty: Set<String>,
        lookalike: LookalikeData
    ) {
        // Publishing None first stops queryStatesObservable for the old user. Clearing the states
        // means the new user never receives the old user's states.
        userIdSubject.onNext(Option.empty())
        queryStatesSubject.onNext(emptyMap())

        // Only first-party segments the engine has queries for go into the environment
        val prevIds = eng.queryIds
        // Example: firstParty {"a", "b"} with queryIds {"b", "c"} gives {"b"}.
        val newIds = firstParty.intersect(prevIds)


        try {
            // init runs with only the session, and the segment environment follows as a separate
            // update.
            eng.init(Environment(session = sessionId))
        } catch (exception: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(exception)
        }
        this.thirdParty = thirdParty
        this.lookalikeData = lookalike
        // Stores the unfiltered set, so a later updateData with the same set is skipped even
        // though only newIds was pushed.
        this.segments = firstParty

        try {
            eng.updateEnvironment(
                createEnvironment(
                    thirdPartySegments = thirdParty,
                    firstPartySegments = newIds,
                    lookalike = lookalike
                )
            )
        } catch (exception: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(exception)
        }
        // The user is published last, so isCurrentUser accepts updates only after the environment
        // is in place.
        userIdSubject.onNext(Option.just(userId))
    }

    @Synchronized
    override fun processEvents(events: List<Event>) {
        logger.d { "JAVASCRIPT: processEvents(${events.size})" }

        val engine = engine ?: throw IllegalStateException("Engine not initialized")
        try {
            engine.processEvents(events)
        } catch (exception: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(exception)
        }
    }

    /**
     * Each emission maps the user's query states to a list of Ints through the segments()
     * extension.
     */
    override fun querySegmentsObservable(): Observable<Pair<String, List<Int>>> =
        queryStatesObservable
            .map { (userId, queryStates) ->
                Pair(userId, queryStates.segments())
            }

    @Synchronized
    override fun setEventsCache(cachedEvents: List<Event>) {
        val engine = engine ?: throw IllegalStateException("Engine not initialized")
        try {
            engine.setEventsCache(cachedEvents)
        } catch (exception: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(exception)
        }
    }

    @Synchronized
    override fun mergeMigratedStates(): Pair<Map<String, QueryState.StateSyncQueryState>, String> {
        return try {
            // The engine returns a pair. The first value is JSON parsed by stateAdapter, and the
            // second is passed through unchanged.
            engine?.mergeMigratedStates()?.let {
                val updatedStates = stateAdapter.fromJson(it.first) as Map<String, QueryState.StateSyncQueryState>
                updatedStates to it.second
            } ?: throw IllegalStateException("Engine not initialised.")
        } catch (exception: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(exception)
        }
    }

    @Synchronized
    override fun calculateDelta(
        queryState: Map<String, QueryState.StateSyncQueryState>,
        lastSentState: Map<String, QueryState.StateSyncQueryState>
    ): String {
        logger.d { "JAVASCRIPT: calculateDelta($queryState, $lastSentState)" }
        return try {
            // The engine returns the result as a String, which is passed back unchanged.
            engine?.calculateDelta(queryState, lastSentState)
                ?: throw IllegalStateException("Engine not initialised.")
        } catch (exception: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(exception)
        }
    }

    @Synchronized
    override fun updateInternalState(internal: Map<String, QueryState.StateSyncQueryState>) {
        val engine = engine ?: throw IllegalStateException("Engine not initialized")

        try {
            val queryIds = engine.queryIds
            // Keys the engine has no query for are dropped before the state is handed over.
            val results = internal.filterKeys { queryIds.contains(it) }
            engine.updateInternalState(results)
        } catch (exception: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(exception)
        }
    }

    @Synchronized
    override fun migrateViaCache(userId: String, sessionId: String, thirdParty: Map<String, List<String>>, segments: Set<String>, lookalike: LookalikeData) {
        val engine = engine ?: throw IllegalStateException("Engine not initialised.")

        // Unlike initialiseEngine, the first-party segments here are not filtered by queryIds.
        val lookalikeMap = buildLookalikeMap(lookalike)
        val segmentMap = buildSegmentMap(thirdParty, segments)

        // sessionId is passed positionally as the first Environment argument.
        val userEnvironment = Environment(sessionId, segments = segmentMap, lookalike = lookalikeMap)
        try {
            engine.migrateViaCache(userEnvironment)
        } catch (exception: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(exception)
        }
    }

    @Synchronized
    override fun migrateDirect(legacyState: Map<String, QueryState.StateSyncQueryState>) {
        val engine = engine ?: throw IllegalStateException("Engine not initialised.")
        try {
            // The legacy state goes to the engine as given, with no filtering by queryIds.
            engine.migrateDirect(legacyState)
        } catch (exception: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(exception)
        }
    }

    private fun onErrors(errors: String) {
        // Engine errors arrive as one string and go to the error reporter unchanged.
        errorReporter.report(errors)
    }

    private fun onStateChange(stateChangedPayload: String) {
        // A payload that parses to null publishes an empty map, which clears the states for
        // subscribers.
        queryStatesSubject.onNext(stateAdapter.fromJson(stateChangedPayload) ?: emptyMap())
    }
}
