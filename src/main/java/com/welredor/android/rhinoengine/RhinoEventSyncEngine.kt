/*
 * Runs a JavaScript query engine from Kotlin by building call strings such as init(...),
 * process_events(...), update_environment(...) and query_ids() whose arguments are Moshi JSON.
 * updateScript builds and initializes a fresh engine, then swaps it in. The other mutators need
 * that engine and fail without it. The script calls back into onStateChange and onErrors.
 * onStateChange merges its states into queryStateSubject, which queryStatesObservable pairs with
 * the current user id. That observable stays silent while userIdSubject holds None, as it does
 * while initialize runs. Public mutators are @Synchronized on the instance.
 */
package com.welredor.android.rhinoengine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.engine.Engine
import com.welredor.android.engine.EngineExecutionThrowable
import com.welredor.android.engine.EngineFactory
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.QueryEngine
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.engine.model.segments
import com.welredor.android.logging.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import errors.ErrorReporter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import kotlin.math.max

internal class RhinoEventSyncEngine(
    moshi: Moshi,
    private val engineFactory: EngineFactory,
    private val errorReporter: ErrorReporter,
    private val logger: Logger
) : QueryEngine {
    /**
     * Null until the first updateScript succeeds, and null again after close. It is replaced only
     * by a fully initialized engine.
     */
    private var engine: Engine? = null
    /**
     * Inputs last sent to update_environment, kept so updateData can skip calls that would change
     * nothing. initialize stores the query-filtered segments here.
     */
    private var lastThirdParty: Map<String, List<String>>? = null
    private var lastLookalike: LookalikeData? = null
    private var lastSegments: Set<String>? = null
    private val environmentAdapter: JsonAdapter<Environment> = moshi.adapter(Environment::class.java)

    init {
        engineFactory.engineTracker
    }

    private val eventsAdapter = moshi.adapter<List<Event>>(Types.newParameterizedType(List::class.java, Event::class.java))
    private val queryStatesAdapter =
        moshi.adapter<Map<String, EventSyncQueryState>>(
            Types.newParameterizedType(Map::class.java, String::class.java, EventSyncQueryState::class.java)
        )
    /**
     * None means no active user. isCurrentUser is then false for every id, and
     * queryStatesObservable emits nothing.
     */
    private val userIdSubject = BehaviorSubject.createDefault<Option<String>>(None)
    private val queryStateSubject = BehaviorSubject.createDefault<Map<String, EventSyncQueryState>>(emptyMap())
    /**
     * switchMap drops the previous user's inner stream whenever the id changes. For Some, the
     * BehaviorSubject first replays the latest states, and identical pairs are suppressed.
     */
    override val queryStatesObservable: Observable<Pair<String, Map<String, EventSyncQueryState>>> =
        userIdSubject.switchMap { maybeUserId ->
            when (maybeUserId) {
                is None -> Observable.empty()
                is Some -> queryStateSubject.map { maybeUserId.value to it }.distinctUntilChanged()
            }
        }

    override fun engineScheduler(): Scheduler = engineFactory.scheduler()

    private fun isCurrentUser(userId: String): Boolean {
        return userIdSubject.value?.getOrNull() == userId
    }

    /**
     * For thirdParty {"a": ["x"]} and segments {"s"}, thirdParty becomes {"a": {"x": true}, "1p":
     * {"s": true}}. A caller key "1p" is overwritten by segments. For collections, duplicate model
     * ids keep the last model.
     */
    private fun buildEnvironment(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) = Environment(
        thirdParty = thirdParty.mapValues { it.value.associateWith { true } }.toMutableMap().apply {
            put("1p", segments.associateWith { true })
        },
        collections = lookalike.models.associate { it.id to mapOf("1p" to it.weights) }
    )

    @Suppress("UNUSED") // Called from JS
    internal fun onErrors(message: String) = errorReporter.report(message)

    @Suppress("UNUSED") // Called from JS
    internal fun onStateChange(json: String) {
        // The subject always holds a value because it was created with a default, so blockingGet
        // returns the current map at once.
        val current: Map<String, EventSyncQueryState> = queryStateSubject.first(emptyMap()).blockingGet()
        val newMap = current.toMutableMap()
        val parsed = queryStatesAdapter.fromJson(json) ?: emptyMap()
        // Parsed keys replace existing ones and other keys are kept. Merging {a:1, b:2} with {b:3}
        // gives {a:1, b:3}. Null JSON still re-emits the unchanged map.
        newMap.putAll(parsed)
        queryStateSubject.onNext(newMap)
    }

    @Synchronized
    override fun close() {
        engine?.close()
        engine = null
    }

    fun evaluateProcessEvents(engine: Engine, events: List<Event>) {
        // evaluateAndLog wraps every Throwable from evaluate, so this catch only sees
        // OutOfMemoryError raised while serializing or building the script.
        try {
            val script = "process_events(${eventsAdapter.toJson(events)})"
            evaluateAndLog(engine, script)
        } catch (error: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(error)
        }
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    fun evaluateAndLog(engine: Engine, script: String): Any? {
        logger.d { "JAVASCRIPT: $script" }
        try {
            return engine.evaluate(script)
        } catch (error: Throwable) {
            throw EngineExecutionThrowable(script, error)
        }
    }

    fun evaluateUpdateEnvironment(engine: Engine, environment: Environment) {
        try {
            val script = "update_environment(${environmentAdapter.toJson(environment)})"
            evaluateAndLog(engine, script)
        } catch (error: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(error)
        }
    }

    /**
     * The script receives its arguments in the order query states, environment, events.
     */
    fun evaluateInit(engine: Engine, queryState: Map<String, EventSyncQueryState>, environment: Environment, events: List<Event>) {
        try {
            val script =
                "init(${queryStatesAdapter.toJson(queryState)},${environmentAdapter.toJson(environment)},${eventsAdapter.toJson(events)})"
            evaluateAndLog(engine, script)
        } catch (error: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(error)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun queryIds(engine: Engine): Set<String> {
        try {
            val ids = evaluateAndLog(engine, "query_ids()")
            return (ids as? List<*>).toOption()
                .flatMap { list ->
                    if (list.all { item -> item is String }) {
                        Some(list as List<String>)
                    } else {
                        None
                    }
                }
                .map { it.toSet() }
                .getOrElse { throw IllegalArgumentException("queryIds is returning an incorrect type: $ids") }
        } catch (error: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(error)
        }
    }

    /**
     * Expects an engine that has already evaluated the script. If any step throws, userIdSubject
     * stays None and the state observables stay silent.
     */
    fun initialize(
        engine: Engine,
        userId: String,
        sessionId: String,
        queryState: Map<String, EventSyncQueryState>,
        cachedEvents: List<Event>,
        unprocessedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    ) {
        // Filter event-based segments that no longer exist

        // Stop queryStateObservable from emiting while the engine is initialised or it'll update an at that point invalid session
        userIdSubject.onNext(None)

        val queryIds = queryIds(engine)
        // Query states {a, b} with query ids {a} keep only a. Segments are filtered the same way.
        val validQueryState = queryState.filterKeys { queryIds.contains(it) }
        val validSegments = segments.intersect(queryIds)

        // Manually override the engines state without calling the callback
        queryStateSubject.onNext(validQueryState)

        // init receives only the session id. The full environment is sent afterwards through
        // update_environment.
        evaluateInit(
            engine,
            validQueryState,
            Environment(
                sessionId,
                thirdParty = emptyMap(),
                collections = emptyMap(),
            ),
            cachedEvents.takeLast(max(maxCachedEvents + LAST_EVENT_BUFFER - unprocessedEvents.size, 0))
        )

        // Unprocessed events go in only after init, so the script processes them on top of the
        // restored cache.
        if (unprocessedEvents.isNotEmpty()) evaluateProcessEvents(engine, unprocessedEvents)

        // Stored before the call, so a later updateData with the same values is a no-op.
        lastThirdParty = thirdParty
        lastLookalike = lookalike
        lastSegments = validSegments
        evaluateUpdateEnvironment(engine, buildEnvironment(thirdParty, lookalike, validSegments))

        // Safe to start emitting again
        userIdSubject.onNext(Some(userId))
    }

    @Synchronized
    override fun processEvents(events: List<Event>) {
        logger.d { "JAVASCRIPT: processEvents(${events.size})" }
        // Requires a successful updateScript first.
        val engine = this.engine ?: throw IllegalStateException("Engine not initialized")
        evaluateProcessEvents(engine, events)
    }

    override fun querySegmentsObservable(): Observable<Pair<String, List<Int>>> =
        queryStatesObservable
            .map { (userId, states) -> userId to states.segments() }

    @Synchronized
    override fun updateData(userId: String, thirdParty: Map<String, List<String>>, lookalike: LookalikeData, segments: Set<String>) {
        // Calls for any user other than the current one are ignored, including all calls made
        // while initialize runs.
        if (!isCurrentUser(userId)) return

        // Compared with equals. A segments set that differs from the query-filtered set stored by
        // initialize triggers a resend, and that resend is not filtered.
        if (lastThirdParty != thirdParty || lastLookalike != lookalike || lastSegments != segments) {
            lastThirdParty = thirdParty
            lastLookalike = lookalike
            lastSegments = segments

            logger.d { "JAVASCRIPT: updateData(userId = $userId, segments = $segments" }
            val engine = this.engine ?: throw IllegalStateException("Engine not initialized")
            evaluateUpdateEnvironment(engine, buildEnvironment(thirdParty, lookalike, segments))
        }
    }

    @Synchronized
    override fun updateScript(
        userId: String,
        sessionId: String,
        script: String,
        queryState: Map<String, EventSyncQueryState>,
        cachedEvents: List<Event>,
        unprocessedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    ) {
        logger.d {
            "JAVASCRIPT: updateScript(" +
                "userId = $userId, sessionId = $sessionId, cachedEvents = ${cachedEvents.size}, unprocessedEvents = ${unprocessedEvents.size}, maxCachedEvents = $maxCachedEvents" +
                ")"
        }

        // Callbacks are set before evaluation so the script can report state and errors during
        // init.
        val engine = engineFactory.create(0).apply { setCallbacks(::onStateChange, ::onErrors) }
        try {
            try {
                engine.evaluate(script)
            } catch (error: OutOfMemoryError) {
                throw WelredorOutOfMemoryException(error)
            }

            initialize(engine, userId, sessionId, queryState, cachedEvents, unprocessedEvents, thirdParty, segments, lookalike, maxCachedEvents)
        } catch (error: Throwable) {
            engine.close()
            throw error
        }

        // Only update stored `engine` after everything is fully initialised
        this.engine?.close()
        this.engine = engine

        logger.d { "JAVASCRIPT: updateScript($sessionId) end" }
    }

    @Synchronized
    override fun updateSession(userId: String, sessionId: String, events: List<Event>) {
        if (!isCurrentUser(userId)) return

        logger.d { "JAVASCRIPT: updateSession" }
        val engine = this.engine ?: throw IllegalStateException("Engine not initialized")
        // Pending events are processed before the environment switches to the new session id.
        evaluateProcessEvents(engine, events)
        evaluateUpdateEnvironment(engine, Environment(sessionId))
    }

    @Synchronized
    override fun updateUser(
        userId: String,
        sessionId: String,
        cachedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    ) {
        logger.d { "JAVASCRIPT: updateUser(userId = $userId, sessionId = $sessionId, segments = $segments)" }
        val engine = this.engine ?: throw IllegalStateException("Engine not initialized")
        // Reuses the current engine with no prior query state or unprocessed events. Unlike
        // updateData and updateSession, it does not check the current user, because it sets the
        // user.
        initialize(engine, userId, sessionId, emptyMap(), cachedEvents, emptyList(), thirdParty, segments, lookalike, maxCachedEvents)
        logger.d { "JAVASCRIPT: updateUser($sessionId) end" }
    }

    companion object {
        /**
         * Extra events kept beyond maxCachedEvents when passing cached events to init.
         */
        private const val LAST_EVENT_BUFFER = 1000
    }
}
