/*
 * Builds an OmidAdEvents wrapper for an ad session, first obtaining the OMID AdEvents from
 * AdEvents.createAdEvents on that session.
 */
package app.omid

import com.iab.omid.library.obleno.adsession.AdEvents
import com.iab.omid.library.obleno.adsession.AdSession

object OmidAdEventsFactory  {

	fun create(adSession : AdSession) : OmidAdEvents{
		return OmidAdEvents(provideAdEvents(adSession))
	}

	fun provideAdEvents(adSession : AdSession) : AdEvents {
		return AdEvents.createAdEvents(adSession)
	}
}
