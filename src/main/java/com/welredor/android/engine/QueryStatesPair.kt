/*
 * Pairs query states captured at construction with each incoming fetch result, giving the input
 * that SegmentProcessorInitializer takes; EmptyQueryStatesPair supplies the empty-state case.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.EventFetcher

internal class QueryStatesPair(
    private val queryStates: Map<String, EventSyncQueryState>
) : (EventFetcher.EventFetchResult) -> Pair<Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult> {
    override fun invoke(it: EventFetcher.EventFetchResult) = Pair(queryStates, it)
}
