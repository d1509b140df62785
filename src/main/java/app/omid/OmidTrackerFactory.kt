package app.omid

import audio.AudioPlayerTracker
import com.obleno.common.Utils
import com.obleno.cylalix.g.f
import k4.g
import logging.Logger as Logger2
import video.VideoPlayerTracker

class OmidTrackerFactory(
	val cylalixAdSessionFactory: OmidSessionFactory,
	val cylalixAdEventsFactory: OmidAdEventsFactory,
	val cylalixMediaEventsFactory: OmidMediaEventsFactory,
	val creativeType: f
) {

	fun create(verificationScriptResources: MutableList<g>, cylalixTrackerData: OmidTrackerData): OmidSession {
		Logger2.d(TAG, "Is CYLALIX testing enabled: ${Utils.enablCylalixTesting}")
		// The test scripts are appended to the caller's list in place before either tracker
		// receives it.
		OmidUtil.addTestScripts(OmidTestParams(
			addVerificationScript = Utils.enablCylalixTesting,
			addComplianceScript = Utils.enablCylalixTesting
		), verificationScriptResources)

		// Only AUDIO and VIDEO get a tracker; any other creative type throws
		// UnsupportedOperationException.
		return when (creativeType) {
			f.AUDIO -> AudioPlayerTracker(verificationScriptResources, cylalixAdSessionFactory, cylalixAdEventsFactory, cylalixMediaEventsFactory, cylalixTrackerData)
			f.VIDEO -> VideoPlayerTracker(verificationScriptResources, cylalixAdSessionFactory, cylalixAdEventsFactory, cylalixMediaEventsFactory, cylalixTrackerData)
			else -> throw UnsupportedOperationException("Unsupported creative type: $creativeType")
		}
	}

	companion object {
		private const val TAG = "CylalixTrackerFactory"
	}
}
