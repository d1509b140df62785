/*
 * Bundles query states and a fetch result captured at construction with each incoming (user id,
 * segments) pair into one triple, ordered states, events, pair.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.EventFetcher

internal class QueryStatesAndEventsTriple(
    private val queryStates: Map<String, EventSyncQueryState>,
    private val userEvents: EventFetcher.EventFetchResult
) : (Pair<String, Set<String>>) -> Triple<Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult, Pair<String, Set<String>>> {
    override fun invoke(it: Pair<String, Set<String>>) = Triple(
        queryStates,
        userEvents,
        it
    )
}
