/*
 * Loads a user's processed events from the event DAO, converts them to engine events and pairs
 * them with the ids, ready for StateCombiner.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.event.UserIdAndSessionId
import io.reactivex.SingleSource

internal class ProcessedEventsLoader(
    private val manager: EventSyncManager
) : (UserIdAndSessionId) -> SingleSource<Pair<UserIdAndSessionId, List<Event>>> {
    /**
     * Only the user id selects the stored events; the session id is carried through unchanged.
     */
    override fun invoke(userIdAndSessionId: UserIdAndSessionId) =
        manager.eventDao.processedEventsForUser(userIdAndSessionId.userId)
            .map(EventEntitiesToEvents)
            .map(EventsWithUserIdAndSessionId(userIdAndSessionId))
}
