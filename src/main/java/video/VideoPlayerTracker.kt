package video

import android.view.View
import app.omid.OmidAdEventsFactory
import app.omid.OmidMediaEventsFactory
import app.omid.OmidSession
import app.omid.OmidSessionFactory
import app.omid.OmidTrackerData
import com.obleno.omid.model.PlayerState
import com.iab.omid.library.obleno.adsession.media.MediaType
import com.iab.omid.library.obleno.adsession.VerificationScriptResource

/** The OM session of a video ad, with the view it plays in and the player's state. */
class VideoPlayerTracker(
    verificationScriptResources: MutableList<VerificationScriptResource>,
    adSessionFactory: OmidSessionFactory,
    adEventsFactory: OmidAdEventsFactory,
    mediaEventsFactory: OmidMediaEventsFactory,
    trackerData: OmidTrackerData
) : OmidSession(verificationScriptResources, adSessionFactory, adEventsFactory, mediaEventsFactory, trackerData) {
    override val adType: MediaType = MediaType.VIDEO

    var videoView: View? = null
    var videoViewRegistration: View? = null
    var playerState: PlayerState = PlayerState.NORMAL
        private set

    fun registerVideoView(view: View): View = view

    fun processPlayerState(state: PlayerState) {
        playerState = state
    }
}
