package com.sylavel.newskit

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import com.brightcove.player.view.BaseVideoView
import com.news.screens.AppConfig.BrightcoveCredentials
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.repository.config.EndpointType
import com.sylavel.newskit.frame.BrightcoveFrame
import com.sylavel.newskit.ui.article.BrightcoveFrameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class)
class BrightcoveTest {
    private val app get() = RuntimeEnvironment.getApplication() as NewsKitTestApp

    /** The host app's config, with the Brightcove account of publisher "pub1". */
    @Before
    fun configureTheAppWithAPublisherAccount() {
        val endpoint = { type: EndpointType, path: String -> EndpointConfig(type, "http://127.0.0.1:9$path") }
        app.initializeNewsKitApp(
            NewsKitTestApp.AppConfig()
                .applicationId("app1")
                .appEndpoint(endpoint(EndpointType.APP, "/apps/%s"))
                .theaterEndpoint(endpoint(EndpointType.THEATER, "/apps/{app}/theaters/{theater}"))
                .searchEndpoint(endpoint(EndpointType.SEARCH, "/search/%s"))
                .manifestEndpoint(endpoint(EndpointType.MANIFEST, "/manifest/%s"))
                .brightcoveCredentials(null, mapOf("pub1" to BrightcoveCredentials("acc1", "policy1")))
                .build()
        )
    }

    @Test
    fun anInlineBrightcoveFrameOpensItsVideoFullScreen() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        val holder = app.bindFrame<BrightcoveFrame>("""{"type":"brightcove","inline":true,"publisher":"pub1","videoId":"v1"}""")
        assertEquals(View.VISIBLE, holder.itemView.visibility)

        // The inline player sits in the frame's container; its control bar holds the full-screen button.
        val videoView = holder.itemView.findViewById<ViewGroup>(R.id.container).getChildAt(0) as BaseVideoView
        videoView.brightcoveMediaController.brightcoveControlBar.findViewById<View>(R.id.full_screen_custom).performClick()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(BrightcoveFrameActivity::class.java.name, started.component!!.className)
        assertEquals("pub1", started.getStringExtra(BrightcoveFrameActivity.PUBLISHER_ID))
        assertEquals("v1", started.getStringExtra("videoId"))
    }

    @Test
    fun theFullScreenScreenPlaysTheVideoOfThePublishersAccount() {
        val intent = BrightcoveFrameActivity.intentBuilder(app, "pub1").setVideoId("v1").build()
        val activity = Robolectric.buildActivity(BrightcoveFrameActivity::class.java, intent).setup().get()

        val videoView = activity.findViewById<BaseVideoView>(R.id.brightcove_player_view)
        assertEquals("v1", videoView.currentVideo.id)
        assertTrue(videoView.isPlaying)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPublisherWithoutAnAccountClosesTheScreen() {
        val intent = BrightcoveFrameActivity.intentBuilder(app, "unknown").setVideoId("v1").build()
        val activity = Robolectric.buildActivity(BrightcoveFrameActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing)
    }
}
