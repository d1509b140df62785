package admanager

import com.ad.core.adBaseManager.AdEvent.AdEventType.AdQuartileEvent

/** The quartiles of one ad that are due and not yet dispatched. */
class PositionTracker {
    private val pending = AdQuartileEvent.defaultPositions().toMutableList()

    /** The quartiles due at the event's position, each returned once; null when none is due. */
    fun newPositionReached(event: AdQuartileEvent): List<AdQuartileEvent>? {
        val due = pending.filter { it.whenToFire() <= event.whenToFire() }
        pending.removeAll(due)
        return due.ifEmpty { null }
    }
}
