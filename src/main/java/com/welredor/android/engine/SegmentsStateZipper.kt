/*
 * Serves as the Single.zip combiner in EngineSyncStarter. It takes the six results in the same
 * order as the zip sources and adds the session ids captured when it is built.
 */
package com.welredor.android.engine

import arrow.core.Tuple9
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.UserIdAndSessionId
import io.reactivex.functions.Function6
import kotlin.Pair
import kotlin.Triple

// Flattens the query states / events / segments triple into the engine input tuple
internal class SegmentsStateZipper(
    private val userIdAndSessionId: UserIdAndSessionId
) :
    Function6<String,
            Triple<Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult, Pair<String, Set<String>>>,
            Map<String, List<String>>,
            LookalikeData,
            Boolean,
            Int,
            Tuple9<String, UserIdAndSessionId, Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>, Boolean, Int>> {

    /**
     * The Triple is split across positions 3, 4 and 7. The query states and fetch result sit after
     * the ids, and the segments pair sits after the lookalikes. EngineInitialisedConsumer and
     * EngineStateTupleMapper read these positions by number, so any reordering must be mirrored
     * there.
     */
    override fun apply(
        script: String,
        segmentsState: Triple<Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult, Pair<String, Set<String>>>,
        tpd: Map<String, List<String>>,
        lookalikes: LookalikeData,
        isOnline: Boolean,
        maxCachedEvents: Int
    ) =
        Tuple9(script, userIdAndSessionId, segmentsState.first, segmentsState.second, tpd, lookalikes, segmentsState.third, isOnline, maxCachedEvents)
}
