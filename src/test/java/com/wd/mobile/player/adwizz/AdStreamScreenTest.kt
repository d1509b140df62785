package com.wd.mobile.player.adwizz

import android.Manifest
import android.content.Context
import android.net.Uri
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment
import com.zensario.tsliveen.ui.listenlive.ListenLiveFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** With ads on, a live station plays the url that the ad SDK's stream manager makes of the app's decorated stream. */
class AdStreamScreenTest : AppScreenTest() {

    @Test
    fun aLiveStationPlaysThroughTheAdSdksStreamManager() {
        // The ads flag as Optimizely left it cached on an earlier launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("FeatureFlags", Context.MODE_PRIVATE)
            .edit().putString("adsProvider", "true").commit()
        start(signedIn = true)
        leaveAndReturn()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        click(screen<MessageOverlayFragment>(R.id.message_overlay_id).requireView(), R.id.buttonContinue)
        click(screen<ListenLiveFragment>(R.id.listen_live_id).requireView(), R.id.buttonPlayPause)

        waitFor("the SDK's stream url on the player") {
            player?.currentMediaItem?.localConfiguration?.uri?.getQueryParameter("listener_id") != null && player?.playWhenReady == true
        }
        val uri: Uri = player!!.currentMediaItem!!.localConfiguration!!.uri
        assertEquals(server.baseUrl + "streams/zensario.wav", uri.buildUpon().clearQuery().build().toString())
        assertEquals("0", uri.getQueryParameter("lat_enabled"))
        assertEquals("zensario-player", uri.getQueryParameter("player_id"))
        assertEquals(uri.toString(), service.adStreamManager.streamUrl)
    }
}
