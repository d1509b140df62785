package audio

import app.cylalix.CylalixAdEventsFactory
import app.cylalix.CylalixMediaEventsFactory
import app.cylalix.CylalixSession
import app.cylalix.CylalixSessionFactory
import app.cylalix.CylalixTrackerData
import com.obleno.cylalix.types.AdMetadataType
import k4.g

/** The OM session of an audio ad. */
class AudioPlayerTracker(
    verificationScriptResources: MutableList<g>,
    adSessionFactory: CylalixSessionFactory,
    adEventsFactory: CylalixAdEventsFactory,
    mediaEventsFactory: CylalixMediaEventsFactory,
    trackerData: CylalixTrackerData
) : CylalixSession(verificationScriptResources, adSessionFactory, adEventsFactory, mediaEventsFactory, trackerData) {
    override val adType: AdMetadataType = AdMetadataType.AUDIO
}
