package app.omid

import k4.b_2
import l4.MediaEvents

object CylalixMediaEventsFactory {
    fun create(adSession: b_2): CylalixMediaEvents = CylalixMediaEvents(MediaEvents.createMediaEvents(adSession))
}
