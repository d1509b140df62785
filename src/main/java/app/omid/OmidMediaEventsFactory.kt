package app.omid

import com.iab.omid.library.obleno.adsession.AdSession
import l4.MediaEvents

object OmidMediaEventsFactory {
    fun create(adSession: AdSession): OmidMediaEvents = OmidMediaEvents(MediaEvents.createMediaEvents(adSession))
}
