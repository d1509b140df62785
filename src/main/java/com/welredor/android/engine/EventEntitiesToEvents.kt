/*
 * Converts each stored event entity into an engine event with EventMapper, keeping the list's
 * order and length.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.event.db.model.EventEntity
import mapper.EventMapper

internal object EventEntitiesToEvents : (List<EventEntity>) -> List<Event> {
    override fun invoke(events: List<EventEntity>) = events.map(EventMapper::mapToEvent)
}
