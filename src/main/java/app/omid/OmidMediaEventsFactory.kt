package app.omid

import k4.b_2
import l4.MediaEvents

object OmidMediaEventsFactory {
    fun create(adSession: b_2): OmidMediaEvents = OmidMediaEvents(MediaEvents.createMediaEvents(adSession))
}
