/*
 * Builds the OMID tracker for one creative type. create first appends the test verification and
 * compliance scripts to the caller's list when Utils.enablOmidTesting is set. It then hands that
 * same list and the three factories plus tracker data to an audio or video tracker. Any other
 * creative type throws UnsupportedOperationException.
 */
package app.omid

import audio.AudioPlayerTracker
import com.obleno.common.Utils
import com.iab.omid.library.obleno.adsession.CreativeType
import com.iab.omid.library.obleno.adsession.VerificationScriptResource
import logging.Logger
import video.VideoPlayerTracker

class OmidTrackerFactory(
	val omidAdSessionFactory: OmidSessionFactory,
	val omidAdEventsFactory: OmidAdEventsFactory,
	val omidMediaEventsFactory: OmidMediaEventsFactory,
	val creativeType: CreativeType
) {

	fun create(verificationScriptResources: MutableList<VerificationScriptResource>, omidTrackerData: OmidTrackerData): OmidSession {
		Logger.d(TAG, "Is CYLALIX testing enabled: ${Utils.enablOmidTesting}")
		// Edits the caller's list in place, so caller and tracker see the added scripts; one
		// setting drives both flags.
		OmidUtil.addTestScripts(OmidTestParams(
			addVerificationScript = Utils.enablOmidTesting,
			addComplianceScript = Utils.enablOmidTesting
		), verificationScriptResources)

		// The creative type is fixed at construction, so every create call on this factory builds
		// the same kind of tracker.
		return when (creativeType) {
			CreativeType.AUDIO -> AudioPlayerTracker(verificationScriptResources, omidAdSessionFactory, omidAdEventsFactory, omidMediaEventsFactory, omidTrackerData)
			CreativeType.VIDEO -> VideoPlayerTracker(verificationScriptResources, omidAdSessionFactory, omidAdEventsFactory, omidMediaEventsFactory, omidTrackerData)
			else -> throw UnsupportedOperationException("Unsupported creative type: $creativeType")
		}
	}

	companion object {
		private const val TAG = "CylalixTrackerFactory"
	}
}
