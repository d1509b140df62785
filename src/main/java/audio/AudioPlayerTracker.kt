package audio

import app.omid.CylalixAdEventsFactory
import app.omid.CylalixMediaEventsFactory
import app.omid.CylalixSession
import app.omid.CylalixSessionFactory
import app.omid.CylalixTrackerData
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
