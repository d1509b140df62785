/*
 * Debug record of a tracked event, built from a stored event entity.
 */
package com.welredor.android.debug

import com.welredor.android.event.db.model.EventEntity
import java.util.Date

data class EventTracked(
    override val name: String,
    override val time: Date,
    override val viewId: String?,
    override val properties: Map<String, Any?>
) : ViewEvent {

    companion object {
        /**
         * A null name or null properties become empty, a null time becomes the epoch, and visitId
         * is used as viewId.
         */
        fun from(event: EventEntity): EventTracked {
            return EventTracked(
                event.name.orEmpty(),
                event.time ?: Date(0),
                event.visitId,
                event.properties.orEmpty()
            )
        }
    }
}
