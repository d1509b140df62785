package audio

import app.omid.OmidAdEventsFactory
import app.omid.OmidMediaEventsFactory
import app.omid.OmidSession
import app.omid.OmidSessionFactory
import app.omid.OmidTrackerData
import com.iab.omid.library.obleno.adsession.media.MediaType
import com.iab.omid.library.obleno.adsession.VerificationScriptResource

/** The OM session of an audio ad. */
class AudioPlayerTracker(
    verificationScriptResources: MutableList<VerificationScriptResource>,
    adSessionFactory: OmidSessionFactory,
    adEventsFactory: OmidAdEventsFactory,
    mediaEventsFactory: OmidMediaEventsFactory,
    trackerData: OmidTrackerData
) : OmidSession(verificationScriptResources, adSessionFactory, adEventsFactory, mediaEventsFactory, trackerData) {
    override val adType: MediaType = MediaType.AUDIO
}
