package app.omid

import com.iab.omid.library.obleno.adsession.AdSession
import com.iab.omid.library.obleno.adsession.media.MediaEvents

object OmidMediaEventsFactory {
    fun create(adSession: AdSession): OmidMediaEvents = OmidMediaEvents(MediaEvents.createMediaEvents(adSession))
}
