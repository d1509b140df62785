/*
 * Debug record of a published event, pairing the event's data with the server's response status.
 */
package com.welredor.android.debug

import com.welredor.android.event.db.model.EventEntity
import java.util.Date

data class EventPublished(
    override val name: String,
    override val time: Date,
    override val viewId: String?,
    override val properties: Map<String, Any?>,
    val serverResponse: OperationStatus
) : ViewEvent {

    companion object {
        /**
         * Builds the record from a stored entity: a null name or null properties become empty, a
         * null time becomes the epoch, and visitId fills viewId.
         */
        fun from(event: EventEntity, serverResponse: OperationStatus): EventPublished {
            return EventPublished(
                event.name.orEmpty(),
                event.time ?: Date(0),
                event.visitId,
                event.properties.orEmpty(),
                serverResponse
            )
        }
    }
}
