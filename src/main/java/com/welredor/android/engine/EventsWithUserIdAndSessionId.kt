/*
 * Tags a list of events with the user and session ids captured at construction, forming the pair
 * that StateCombiner takes first.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.event.UserIdAndSessionId

internal class EventsWithUserIdAndSessionId(
    private val userIdAndSessionId: UserIdAndSessionId
) : (List<Event>) -> Pair<UserIdAndSessionId, List<Event>> {
    override fun invoke(it: List<Event>) = Pair(userIdAndSessionId, it)
}
