/*
 * Wraps one QueryEngine.updateScript call as a no-argument action, so trackTime can run it. All of
 * its inputs are fixed when the action is built.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.UserIdAndSessionId
import mapper.EventMapper
import kotlin.Pair

internal class EngineUpdateAction(
    private val userIdAndSessionId: UserIdAndSessionId,
    private val userEvents: EventFetcher.EventFetchResult,
    private val segments: Pair<String, Set<String>>,
    private val engine: QueryEngine,
    private val script: String,
    private val queryStates: Map<String, EventSyncQueryState>,
    private val tpd: Map<String, List<String>>,
    private val lookalikes: LookalikeData,
    private val maxCachedEvents: Int
) : () -> Unit {

    override fun invoke() {
        val userId = userIdAndSessionId.userId
        val sessionId = userIdAndSessionId.sessionId
        // Cached and unprocessed stored events are each converted with EventMapper::mapToEvent and
        // passed in that order. Only the segment set, segments.second, reaches the engine; the
        // pair's String is not used here.
        return engine.updateScript(
            userId,
            sessionId,
            script,
            queryStates,
            userEvents.cached.map(EventMapper::mapToEvent),
            userEvents.unprocessed.map(EventMapper::mapToEvent),
            tpd,
            segments.second,
            lookalikes,
            maxCachedEvents
        )
    }
}
