package app.omid

import k4.a_2
import k4.b_2

object OmidAdEventsFactory  {

	/**
	 * Each call wraps the events object returned for the given session.
	 */
	fun create(adSession : b_2) : OmidAdEvents{
		return OmidAdEvents(provideAdEvents(adSession))
	}

	fun provideAdEvents(adSession : b_2) : a_2 {
		return a_2.createAdEvents(adSession)
	}
}
