/*
 * Adds the first segment state from the segment event processor to the stored query states and
 * fetch result, giving a Triple. Because of firstOrError, an empty segment stream fails the Single
 * rather than waiting.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.EventFetcher
import io.reactivex.SingleSource
import kotlin.Pair
import kotlin.Triple

internal class SegmentsStateMapper(
    private val manager: EventSyncManager
) : (Pair<Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult>) ->
SingleSource<Triple<Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult, Pair<String, Set<String>>>> {

    override fun invoke(pair: Pair<Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult>) =
        manager.segmentEventProcessor.segmentStateObservable()
            .firstOrError()
            .map(QueryStatesAndEventsTriple(pair.first, pair.second))
}
