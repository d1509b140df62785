package com.welredor.android.event.db

import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date

/** Room DAO of the `events` table; app.events.EventDaoImpl implements the queries. */
abstract class EventDao {
    /** Deletes the [limit] oldest events. */
    abstract fun deleteOldestEvents(limit: Int): Int

    /** Deletes the events with these ids. */
    abstract fun deleteEventsByIds(ids: List<Long>): Int
    abstract fun clearEventsOfUser(id: String)
    abstract fun countEvents(): Flowable<Int>
    abstract fun countEventsSynchronous(): Int
    abstract fun countUnpublishedEvents(): Flowable<Int>

    /** Count of unprocessed events. */
    abstract fun countUnprocessedEvents(): Flowable<Int>

    /** Inserts the events and returns their ids. */
    abstract fun insertAll(vararg event: EventEntity): List<Long>
    abstract fun processedEventsForUser(userId: String): Single<List<EventEntity>>
    abstract fun setWelredorIdAndTime(eventId: Long, date: Date, welredorId: String)
    abstract fun unprocessedEvents(): Single<List<EventEntity>>
    abstract fun unpublishedEvents(): Single<List<EventEntity>>
    abstract fun updateEvents(events: List<EventEntity>): Int

    /** Deletes in chunks that stay under SQLite's bound-parameter limit. */
    open fun deleteIds(ids: List<Long>): Int = ids.chunked(MAX_PARAMS).sumOf { deleteEventsByIds(it) }

    /** Inserts, then keeps the table at most [maxEvents] rows. */
    open fun insertEvents(maxEvents: Int, vararg event: EventEntity): List<Long> {
        val ids = insertAll(*event)
        limitEvents(maxEvents)
        return ids
    }

    /** Deletes the oldest events beyond [maxEvents]. */
    open fun limitEvents(maxEvents: Int) {
        val excess = countEventsSynchronous() - maxEvents
        if (excess > 0) deleteOldestEvents(excess)
    }

    private companion object {
        const val MAX_PARAMS = 900
    }
}
