/*
 * Builds the Single that gathers every engine input for one user session and then applies it.
 * Single.zip subscribes to six sources: script, stored query states and events joined with segment
 * state, third-party data, lookalike data, online flag and events cache limit. Each source is cut
 * to its first item with firstOrError, so a source that completes empty fails the whole zip.
 * SegmentsStateZipper packs the results with the session ids into a Tuple9.
 */
package com.welredor.android.engine

import arrow.core.Tuple9
import com.welredor.android.common.printDeveloperMessageOnError
import com.welredor.android.common.printDeveloperMessageOnSuccess
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.UserIdAndSessionId
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.Pair

internal class EngineSyncStarter(
    private val manager: EventSyncManager,
    private val engine: QueryEngine
) : (UserIdAndSessionId) -> SingleSource<Tuple9<String, UserIdAndSessionId, Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>, Boolean, Int>> {

    /**
     * The segment processor is initialised from the loaded events before segment state is read.
     * After the zip, work moves to the engine's scheduler, so EngineInitialisedConsumer's update
     * and storage run there. An error from any source skips the consumer and is passed on.
     */
    override fun invoke(userIdAndSessionId: UserIdAndSessionId) =
        Single.zip(
            manager
                .scriptProvider
                .script
                .firstOrError()
                .printDeveloperMessageOnError(manager.logger, "fetching script")
                .printDeveloperMessageOnSuccess(manager.logger, ScriptFetchedLogger),

            manager
                .getEventsAndQueryStatesForUser(userIdAndSessionId.userId)
                .doOnSuccess(SegmentProcessorInitializer(manager, userIdAndSessionId))
                .flatMap(SegmentsStateMapper(manager)),

            manager
                .thirdPartyDataProcessor
                .thirdPartyDataObservable()
                .firstOrError(),

            manager
                .lookalikeProvider
                .lookalikeData()
                .firstOrError(),

            manager
                .networkConnectivityProvider
                .observable
                .firstOrError()
                .map(ConnectedStatusMapper),

            manager
                .configProvider
                .configuration
                .firstOrError()
                .map(EventsCacheSizeSelector),

            SegmentsStateZipper(userIdAndSessionId)
        ).observeOn(engine.engineScheduler())
            .doOnSuccess(EngineInitialisedConsumer(manager, engine))
}
