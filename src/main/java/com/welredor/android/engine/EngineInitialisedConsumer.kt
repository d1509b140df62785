/*
 * Applies the combined initialisation inputs to the engine and then records and stores the
 * results. It unpacks the nine-element tuple, runs the engine script update under a timing metric,
 * and records memory, online state and query state size. It then stores events and the latest
 * fetched event time. The tuple positions follow the order SegmentsStateZipper builds, so both
 * must change together.
 */
package com.welredor.android.engine

import arrow.core.Tuple9
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.metrics.Metric
import kotlin.Pair

internal class EngineInitialisedConsumer(
    private val manager: EventSyncManager,
    private val engine: QueryEngine
) : (Tuple9<String, UserIdAndSessionId, Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>, Boolean, Int>) -> Unit {

    override fun invoke(tuple: Tuple9<String, UserIdAndSessionId, Map<String, EventSyncQueryState>, EventFetcher.EventFetchResult, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>, Boolean, Int>) {
        // Positions are: script, ids, query states, fetch result, third-party data, lookalikes,
        // segments, online flag, cache limit.
        val script = tuple.component1()
        val userIdAndSessionId = tuple.component2()
        val queryStates = tuple.component3()
        val userEvents = tuple.component4()
        val tpd = tuple.component5()
        val lookalikes = tuple.component6()
        val segments = tuple.component7()
        val isOnline = tuple.component8()
        val maxCachedEvents = tuple.component9()

        // trackTime gets the engine update as an action and InitialisationTimeMetricMapper to turn
        // a Long into the metric. The update is passed here, ahead of the memory, metric and
        // storage calls below.
        manager.metricTracker.trackTime(
            EngineUpdateAction(
                userIdAndSessionId,
                userEvents,
                segments,
                engine,
                script,
                queryStates,
                tpd,
                lookalikes,
                maxCachedEvents
            ),
            InitialisationTimeMetricMapper
        )
        manager.metricTracker.trackMemory()
        manager.metricTracker.trackMetric(Metric.initialisation(isOnline))
        manager.trackQueryStateSize()

        // Cached events are only stored again when the fetch result asks for it
        if (userEvents.persistCachedEvents) {
            manager.eventDao.insertEvents(maxCachedEvents, *userEvents.cached.toTypedArray())
        }
        // Unprocessed events are inserted on every run. Both inserts pass maxCachedEvents as their
        // first argument.
        manager.eventDao.insertEvents(maxCachedEvents, *userEvents.unprocessed.toTypedArray())

        // The latest event time is stored against the user id only, not the session id.
        manager.latestFetchedEventTimeRepository.setLatestEventTime(
            userIdAndSessionId.userId,
            userEvents.latestFetchedEventTime
        )
    }
}
