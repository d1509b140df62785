/*
 * Seeds the segment event processor for one user: it first initialises the processor with the
 * given query states, then feeds it the cached events followed by the unprocessed ones.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.UserIdAndSessionId

internal class SegmentProcessorInitializer(
    private val manager: EventSyncManager,
    private val userIdAndSessionId: UserIdAndSessionId
) : (Pair<Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult>) -> Unit {
    override fun invoke(segmentData: Pair<Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult>) {
        // Runs before processEvents so the processor holds the supplied states when the events
        // arrive.
        manager.segmentEventProcessor.initialiseWithUser(userIdAndSessionId.userId, segmentData.first)
        // The cached list is copied and unprocessed events appended, so 2 cached and 3 unprocessed
        // yield a 5-event sequence in that order, leaving the fetch result's lists unchanged.
        manager.segmentEventProcessor.processEvents(
            userIdAndSessionId.userId,
            segmentData.second.cached.toMutableList().apply { addAll(segmentData.second.unprocessed) }.asSequence()
        )
    }
}
