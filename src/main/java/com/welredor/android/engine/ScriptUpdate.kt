/*
 * Pushes a new script into the query engine with everything it needs for the user: ids, events,
 * third-party and lookalike data, the cache limit, and saved query states and segments read from
 * the event sync manager. Saved states and segments are passed on only when their stored user id
 * equals the current one; otherwise empty defaults take their place. For example, if the
 * repository holds states for user "a" while the current user is "b", the engine gets an empty
 * map.
 */
package com.welredor.android.engine

import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId

@Suppress("LongParameterList")
internal class ScriptUpdate(
    private val engine: QueryEngine,
    private val userIdAndSessionId: UserIdAndSessionId,
    private val script: String,
    private val manager: EventSyncManager,
    private val events: List<Event>,
    private val thirdPartyData: Map<String, List<String>>,
    private val lookalikeData: LookalikeData,
    private val maxCachedEvents: Int
) : () -> Unit {
    /**
     * blockingFirst holds the calling thread until the segment state observable emits, and throws
     * if it completes without emitting; the sixth argument is always an empty list.
     */
    override fun invoke() {
        // Stored query states and segments are only reused when they belong to the current user
        engine.updateScript(
            userIdAndSessionId.userId,
            userIdAndSessionId.sessionId,
            script,
            manager
                .repository
                .get()
                .toOption()
                .filter(UserIdMatchesFilter(userIdAndSessionId))
                .map(QueryStatesFromPair)
                .getOrElse(EmptyQueryStatesSupplier),
            events,
            emptyList(),
            thirdPartyData,
            manager
                .segmentEventProcessor
                .segmentStateObservable()
                .blockingFirst()
                .toOption()
                .filter(UserIdMatchesSetFilter(userIdAndSessionId))
                .map(SetFromPair)
                .getOrElse(EmptySetSupplier),
            lookalikeData,
            maxCachedEvents
        )
    }
}
