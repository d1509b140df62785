/*
 * Forwards loaded and impression events to an OMID AdEvents object, logging a debug line before
 * each forwarded call and once on construction. The no-argument loaded serves display ads, while
 * the other overload passes VastProperties straight through.
 */
package app.omid

import com.iab.omid.library.obleno.adsession.AdEvents
import com.iab.omid.library.obleno.adsession.media.VastProperties
import logging.Logger

/**
 * Wraps the OMID ad events, logging each call before forwarding it.
 */
class OmidAdEvents(val adEvents: AdEvents) {

	init {
		Logger.d(TAG, "CylalixAdEvents created with: adEvents = [$adEvents]")
	}

	fun loaded() {
		Logger.d(TAG, "loaded() called with no args (Display ads)")
		adEvents.loaded()
	}

	fun loaded(vastProperties: VastProperties) {
		Logger.d(TAG, "loaded() called with: vastProperties = [$vastProperties]")
		return adEvents.loaded(vastProperties)
	}

	fun impressionOccurred() {
		Logger.d(TAG, "impressionOccurred called with: adEvents = [$adEvents]")
		adEvents.impressionOccurred()
	}

	companion object {
		private const val TAG = "CylalixAdEvents"
	}
}
