package com.welredor.android.event

import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

/** Loads what the engine starts from: the user's processed events and those not processed yet. */
internal class EventFetcher(private val eventDao: EventDao) {
    data class EventFetchResult(val cached: List<EventEntity>, val unprocessed: List<EventEntity>)

    fun fetchEventsForExistingUser(userId: String): Single<EventFetchResult> =
        Singles.zip(eventDao.processedEventsForUser(userId), eventDao.unprocessedEvents(), ::EventFetchResult)
}
