package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState.StateSyncQueryState
import io.reactivex.Observable
import io.reactivex.Scheduler

/** The state sync segment engine: runs the project's queries over a user's events and keeps their mergeable state. */
internal interface StateSyncEngine {
    val queryStatesObservable: Observable<Pair<String, Map<String, StateSyncQueryState>>>

    fun create(script: String)

    fun engineScheduler(): Scheduler

    fun close()

    fun start(userId: String, sessionId: String, thirdParty: Map<String, List<String>>, segments: Set<String>, lookalike: LookalikeData)

    fun processEvents(events: List<Event>)

    fun updateSession(userId: String, sessionId: String)

    @Suppress("LongParameterList")
    fun updateUser(
        userId: String,
        sessionId: String,
        externalQueryState: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    )

    fun updateData(userId: String, thirdParty: Map<String, List<String>>, lookalike: LookalikeData, segments: Set<String>)

    fun setEventsCache(cachedEvents: List<Event>)

    fun updateInternalState(internal: Map<String, StateSyncQueryState>)

    /** Merges [externalState] into the engine's state and returns the merged state. */
    fun updateExternalState(externalState: String, resetEnvironment: Boolean, userId: String = "", deviceId: String = ""): String

    fun migrateViaCache(userId: String, sessionId: String, thirdParty: Map<String, List<String>>, segments: Set<String>, lookalike: LookalikeData)

    fun migrateDirect(legacyState: Map<String, StateSyncQueryState>)

    /** The merged query states and the external state JSON. */
    fun mergeMigratedStates(): Pair<Map<String, StateSyncQueryState>, String>

    fun calculateDelta(queryState: Map<String, StateSyncQueryState>, lastSentState: Map<String, StateSyncQueryState>): String

    /** The user id and the ids of the segments the user is in. */
    fun querySegmentsObservable(): Observable<Pair<String, List<Int>>>
}
