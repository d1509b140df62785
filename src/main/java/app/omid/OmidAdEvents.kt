package app.omid

import com.iab.omid.library.obleno.adsession.AdEvents
import com.iab.omid.library.obleno.adsession.media.VastProperties
import logging.Logger as Logger2

/**
 * Wraps the OMID ad events, logging each call before forwarding it.
 */
class OmidAdEvents(val adEvents: AdEvents) {

	init {
		Logger2.d(TAG, "CylalixAdEvents created with: adEvents = [$adEvents]")
	}

	/**
	 * This no-argument form is used for display ads; other ads pass vast properties.
	 */
	fun loaded() {
		Logger2.d(TAG, "loaded() called with no args (Display ads)")
		adEvents.loaded()
	}

	fun loaded(vastProperties: VastProperties) {
		Logger2.d(TAG, "loaded() called with: vastProperties = [$vastProperties]")
		return adEvents.loaded(vastProperties)
	}

	fun impressionOccurred() {
		Logger2.d(TAG, "impressionOccurred called with: adEvents = [$adEvents]")
		adEvents.impressionOccurred()
	}

	companion object {
		private const val TAG = "CylalixAdEvents"
	}
}
