/*
 * Turns a tuple of query engine, string-to-list map, lookalike data and segment pair into one
 * Completable that runs every per-engine sync stream of an EventSyncManager at the same time.
 * invoke unpacks the tuple and builds the merged stream lazily. Disposing the result closes the
 * engine and then shuts down the engine factory's scheduler.
 */
package com.welredor.android.engine

import arrow.core.Tuple4
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState
import com.welredor.android.engine.model.segments
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable

internal class EventSyncStreams(private val manager: EventSyncManager) :
    (Tuple4<QueryEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>) -> CompletableSource {
    /**
     * Only disposal triggers shutdownEngine, so normal completion or an error leaves the engine
     * open. unsubscribeOn runs that disposal work on the engine factory's scheduler, the same
     * scheduler it then shuts down.
     */
    override fun invoke(
        params: Tuple4<QueryEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>
    ): CompletableSource {
        val (engine, tpd, lookalikes, segments) = params
        // Deferring rebuilds the merged streams, including the repository lookup, on each
        // subscription instead of when invoke is called.
        return Completable.defer {
            mergeSyncStreams(
                manager,
                engine,
                tpd,
                lookalikes,
                segments
            )
        }
            .doOnDispose { shutdownEngine(engine, manager) }
            .unsubscribeOn(manager.engineFactory.scheduler())
    }

    companion object {

        /**
         * mergeArray subscribes to all sources at once, completes when each of them has completed,
         * and ends everything on the first error. If the repository returns null, the third-party
         * processor gets the pair of an empty string and an empty list.
         */
        private fun mergeSyncStreams(
            manager: EventSyncManager,
            engine: QueryEngine,
            tpd: Map<String, List<String>>,
            lookalikes: LookalikeData,
            segments: Pair<String, Set<String>>
        ): Completable =
            Completable.mergeArray(
                manager.handleQueryStatesChange(engine),
                manager.handleScriptChanges(engine, engine),
                manager.serializeQueryStates(engine),

                manager.eventFetcher.monitor(engine, engine),
                manager.eventProcessor.process(engine, engine),
                manager.segmentEventProcessor.process(
                    object : QueryStatesProvider {
                        override val queryStatesObservable: Observable<Pair<String, Map<String, QueryState>>>
                            get() = engine.queryStatesObservable.map { p -> Pair(p.first, p.second) }
                    }
                ),
                manager.thirdPartyDataEventProcessor.process(
                    manager.repository.get().toOption()
                        .map { Pair(it.first, it.second.segments()) }
                        .getOrElse { Pair("", emptyList()) },
                    engine
                ),

                manager.handleDataChange(engine, engine, tpd, lookalikes, segments)
            )

        /*
         * Closes the engine and shuts down the engine factory's scheduler.
         */
        private fun shutdownEngine(engine: QueryEngine, manager: EventSyncManager) {
            engine.close()
            manager.engineFactory.scheduler().shutdown()
        }
    }
}
