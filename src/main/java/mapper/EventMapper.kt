package mapper

import com.welredor.android.engine.model.Event
import com.welredor.android.event.db.model.EventEntity

/** Maps a stored event to the form the segments script reads. */
object EventMapper {
    fun mapToEvent(entity: EventEntity): Event = Event(
        name = entity.name.orEmpty(),
        properties = entity.properties.orEmpty(),
        time = entity.time?.time ?: 0L,
        sessionId = entity.sessionId,
        viewId = entity.visitId
    )
}
