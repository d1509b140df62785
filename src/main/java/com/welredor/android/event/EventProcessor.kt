package com.welredor.android.event

import com.welredor.android.engine.EngineScheduler
import com.welredor.android.engine.QueryEngine
import com.welredor.android.event.db.EventDao
import io.reactivex.Completable
import mapper.EventMapper

/**
 * Feeds the engine every event stored and not processed yet, then marks those events processed
 * for the current user (which also makes them ready to publish).
 */
internal class EventProcessor(private val eventDao: EventDao, private val sessionIdProvider: SessionIdProvider) {
    fun process(engine: QueryEngine, engineScheduler: EngineScheduler): Completable =
        eventDao.countUnprocessedEvents().toObservable()
            .filter { it > 0 }
            .observeOn(engineScheduler.engineScheduler())
            .withLatestFrom(sessionIdProvider.sessionIdObservable()) { _, ids -> ids.userId }
            .doOnNext { userId ->
                val events = eventDao.unprocessedEvents().blockingGet()
                if (events.isNotEmpty()) {
                    engine.processEvents(events.map(EventMapper::mapToEvent))
                    eventDao.updateEvents(events.map { it.copy(userId = userId) })
                }
            }
            .ignoreElements()
}
