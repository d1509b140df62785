package com.welredor.android.engine

import com.welredor.android.event.UserIdAndSessionId

/**
 * Loads processed events for the user only, then converts them and attaches the same user and
 * session id.
 */
internal class ProcessedEventsLoader(
    private val manager: EventSyncManager
) : (UserIdAndSessionId) -> Any {
    override fun invoke(userIdAndSessionId: UserIdAndSessionId) =
        manager.eventDao.processedEventsForUser(userIdAndSessionId.userId)
            .map(EventEntitiesToEvents)
            .map(EventsWithUserIdAndSessionId(userIdAndSessionId))
}
