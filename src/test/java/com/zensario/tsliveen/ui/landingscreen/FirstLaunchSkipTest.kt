package com.zensario.tsliveen.ui.landingscreen

import android.Manifest
import android.content.Context
import androidx.media3.common.Player
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment
import com.zensario.tsliveen.ui.listenlive.ListenLiveFragment
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.ClockedAudioTrack

/** A first launch, nothing stored: Skip on the landing leads to Listen Live, whose stations load and play without leaving the app. */
@Config(shadows = [ClockedAudioTrack::class])
class FirstLaunchSkipTest : AppScreenTest() {

    @Test
    fun skipOnTheLandingShowsListenLivesStationsAndOnePlays() {
        // Skipping registration is on, as Optimizely left the flag cached; the listener allows the location.
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("FeatureFlags", Context.MODE_PRIVATE).edit().putString(FeatureFlag.SKIP_REGISTRATION.value, "true").commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        start()
        click(screen<LandingFragment>(R.id.landing_id).requireView(), R.id.buttonSkip)
        click(screen<MessageOverlayFragment>(R.id.message_overlay_id).requireView(), R.id.buttonContinue)
        click(screen<ListenLiveFragment>(R.id.listen_live_id).requireView(), R.id.buttonPlayPause)
        waitFor("a station playing") { player?.playbackState == Player.STATE_READY && player?.isPlaying == true }
    }
}
