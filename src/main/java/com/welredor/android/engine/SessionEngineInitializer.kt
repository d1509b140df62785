/*
 * For a new engine, takes the first session id, runs the full sync through EngineSyncStarter, then
 * reduces the result to the engine, third-party data, lookalikes and segments.
 */
package com.welredor.android.engine

import arrow.core.Tuple4
import com.welredor.android.engine.model.LookalikeData
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import kotlin.Pair

internal class SessionEngineInitializer(
    private val manager: EventSyncManager
) : (QueryEngine) -> SingleSource<Tuple4<QueryEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>> {

    /**
     * The switch to the io scheduler comes after EngineSyncStarter's engine-scheduler work, so
     * only the tuple mapping and later work run on io.
     */
    override fun invoke(engine: QueryEngine) =
        manager
            .sessionIdProvider
            .sessionIdObservable()
            .firstOrError()
            .flatMap(EngineSyncStarter(manager, engine))
            .observeOn(Schedulers.io())
            .map(EngineStateTupleMapper(engine))
}
