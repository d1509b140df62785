package video

import android.view.View
import app.omid.CylalixAdEventsFactory
import app.omid.CylalixMediaEventsFactory
import app.omid.CylalixSession
import app.omid.CylalixSessionFactory
import app.omid.CylalixTrackerData
import com.obleno.omid.model.PlayerState
import com.obleno.cylalix.types.AdMetadataType
import k4.g

/** The OM session of a video ad, with the view it plays in and the player's state. */
class VideoPlayerTracker(
    verificationScriptResources: MutableList<g>,
    adSessionFactory: CylalixSessionFactory,
    adEventsFactory: CylalixAdEventsFactory,
    mediaEventsFactory: CylalixMediaEventsFactory,
    trackerData: CylalixTrackerData
) : CylalixSession(verificationScriptResources, adSessionFactory, adEventsFactory, mediaEventsFactory, trackerData) {
    override val adType: AdMetadataType = AdMetadataType.VIDEO

    var videoView: View? = null
    var videoViewRegistration: View? = null
    var playerState: PlayerState = PlayerState.NORMAL
        private set

    fun registerVideoView(view: View): View = view

    fun processPlayerState(state: PlayerState) {
        playerState = state
    }
}
