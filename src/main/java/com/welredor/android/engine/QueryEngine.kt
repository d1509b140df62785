package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import io.reactivex.Observable

/** The event sync segment engine: runs the segments script over a user's events. */
internal interface QueryEngine : EngineScheduler {
    val queryStatesObservable: Observable<Pair<String, Map<String, EventSyncQueryState>>>

    fun close()

    fun processEvents(events: List<Event>)

    /** The user id and the ids of the segments the user is in. */
    fun querySegmentsObservable(): Observable<Pair<String, List<Int>>>

    fun updateData(userId: String, thirdParty: Map<String, List<String>>, lookalike: LookalikeData, segments: Set<String>)

    @Suppress("LongParameterList")
    fun updateScript(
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
    )

    fun updateSession(userId: String, sessionId: String, events: List<Event>)

    @Suppress("LongParameterList")
    fun updateUser(
        userId: String,
        sessionId: String,
        cachedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    )
}
