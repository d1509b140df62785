package com.zensario.tsliveen.ui.listenlive

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment
import com.zensario.tsliveen.ui.player.NativeFullscreenPlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen: the live stations pager plays a station; the minibar shows it and opens the full-screen player. */
class ListenLiveScreenTest : AppScreenTest() {

    /** The app opens on Listen Live for a signed-in listener, with the location notice over it; the listener allows the location. */
    private fun openListenLive(): View {
        start(signedIn = true)
        // Back from signing in (a page outside the app), MainActivity has MediaService fetch the stations.
        leaveAndReturn()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        click(screen<MessageOverlayFragment>(R.id.message_overlay_id).requireView(), R.id.buttonContinue)
        return screen<ListenLiveFragment>(R.id.listen_live_id).requireView()
    }

    @Test
    fun aStationPlaysFromItsPageAndTheMinibarOpensTheFullScreenPlayer() {
        val live = openListenLive()
        click(live, R.id.buttonPlayPause)
        waitFor("the first station in the player") {
            player?.currentMediaItem?.mediaId == "https://streams.radio.example/zensario.aac" && player?.playWhenReady == true
        }

        val minibar = activity.findViewById<View>(R.id.minibar_fragment)
        waitFor("the minibar with the station") {
            views(minibar, R.id.minibarStationTitle).any { (it as TextView).text == "zensaRio Live" }
        }
        assertTrue(minibar.height < live.height) // a bar below the stations, not over them
        (minibar as ViewGroup).getChildAt(0).performClick()
        val fullScreen = screen<NativeFullscreenPlayerFragment>(R.id.native_fullscreen_player_id).requireView()
        waitFor("the playing show's title") { fullScreen.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        assertEquals("Breakfast", fullScreen.findViewById<TextView>(R.id.title).text.toString())
    }
}
