/*
 * Narrows the nine-element initialisation tuple to the four values passed further on. These are
 * the engine held by this mapper, plus the third-party data, lookalikes and segments taken from
 * positions 5, 6 and 7.
 */
package com.welredor.android.engine

import arrow.core.Tuple4
import arrow.core.Tuple9
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.UserIdAndSessionId
import kotlin.Pair

internal class EngineStateTupleMapper(
    private val engine: QueryEngine
) : (Tuple9<String, UserIdAndSessionId, Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>, Boolean, Int>) -> Tuple4<QueryEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>> {

    /**
     * The script, ids, query states, fetch result, online flag and cache limit are dropped;
     * EngineInitialisedConsumer has already read them in EngineSyncStarter's doOnSuccess.
     */
    override fun invoke(tuple: Tuple9<String, UserIdAndSessionId, Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>, Boolean, Int>) =
        Tuple4(engine, tuple.component5(), tuple.component6(), tuple.component7())
}
