/*
 * Pairs an event fetch result with an empty query state map, giving the same shape that
 * QueryStatesPair produces from given states.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.EventFetcher

internal object EmptyQueryStatesPair : (EventFetcher.EventFetchResult) -> Pair<Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult> {
    override fun invoke(it: EventFetcher.EventFetchResult) = Pair(emptyMap<String, EventSyncQueryState>(), it)
}
