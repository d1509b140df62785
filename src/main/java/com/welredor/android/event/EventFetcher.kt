package com.welredor.android.event

import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.EngineScheduler
import com.welredor.android.engine.QueryEngine
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.util.Date
import mapper.EventMapper

/**
 * Loads the events an engine starts from: the user's processed events on this device. Events not
 * processed yet are left to the EventProcessor, so [EventFetchResult.unprocessed] holds none.
 */
internal class EventFetcher(
    private val eventDao: EventDao,
    private val sessionIdProvider: SessionIdProvider,
    private val configProvider: ConfigProvider
) {
    data class EventFetchResult(
        val cached: List<EventEntity>,
        val unprocessed: List<EventEntity>,
        val persistCachedEvents: Boolean,
        val latestFetchedEventTime: Date?
    )

    fun fetchEventsForExistingUser(userId: String, persistCachedEvents: Boolean): Single<EventFetchResult> =
        eventDao.processedEventsForUser(userId)
            .map { EventFetchResult(it, emptyList(), persistCachedEvents, it.lastOrNull()?.time) }

    /** A user without stored query states starts from the same events, replayed from scratch. */
    fun fetchEventsForNewUser(userId: String, persistCachedEvents: Boolean) = fetchEventsForExistingUser(userId, persistCachedEvents)

    /** Moves the engine to each later user, with that user's processed events and empty query states. */
    fun monitor(engine: QueryEngine, engineScheduler: EngineScheduler): Completable =
        sessionIdProvider.sessionIdObservable()
            .skip(1)
            .switchMapSingle { ids ->
                Singles.zip(eventDao.processedEventsForUser(ids.userId), configProvider.configuration.firstOrError()) { events, config ->
                    Triple(ids, events.map(EventMapper::mapToEvent), config.eventsCacheSizeLimit)
                }
            }
            .observeOn(engineScheduler.engineScheduler())
            .doOnNext { (ids, events, maxCachedEvents) ->
                engine.updateUser(ids.userId, ids.sessionId, events, emptyMap(), emptySet(), LookalikeData(), maxCachedEvents)
            }
            .ignoreElements()
}
