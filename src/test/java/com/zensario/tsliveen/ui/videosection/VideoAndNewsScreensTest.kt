package com.zensario.tsliveen.ui.videosection

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.brightcove.player.view.BaseVideoView
import com.zensario.tsliveen.MainGraphDirections
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveActivity
import com.zensario.tsliveen.ui.newssection.NewsSectionFragment
import com.zensario.tsliveen.ui.player.PlayerActivity
import com.zensario.tsliveen.ui.web.WDWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The video and news tabs: a video opens in the Brightcove player, an article in the app's web page. */
class VideoAndNewsScreensTest : AppScreenTest() {

    @Test
    fun videoListOpensTheVideoInThePlayer() {
        start()
        tab(R.id.video_id)
        val videos = screen<VideoFragment>(R.id.video_id).requireView()
        clickItem(videos, R.id.recycler_view, 1)

        waitFor("the player started") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerBrightcoveActivity::class.java.name, intent.component?.className)
        val player = Robolectric.buildActivity(PlayerBrightcoveActivity::class.java, intent).setup().get()
        val view = player.findViewById<BaseVideoView>(R.id.brightcove_player_view)
        waitFor("the catalog's video") { view.currentVideo.id == "v1" }
    }

    @Test
    fun newsArticleOpensInTheWebPage() {
        start()
        tab(R.id.news_section_id)
        val news = screen<NewsSectionFragment>(R.id.news_section_id).requireView()
        clickItem(news, R.id.recycler_view, 0)

        waitFor("the article's page started") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WDWebActivity::class.java.name, intent.component?.className)
        val url = intent.getStringExtra("web_url")!!
        assertTrue(url, url.startsWith("https://news.radio.example/1"))
        val web = Robolectric.buildActivity(WDWebActivity::class.java, intent).setup().get()
        val webView = web.findViewById<WebView>(R.id.webView)
        waitFor("the page loading") { shadowOf(webView).lastLoadedUrl == url }

        // A mail link in the article has no query to read; the WebView handles it and the page stays.
        val mailLink = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("mailto:news@radio.example")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, mailLink))
        assertFalse(web.isFinishing)
    }

    @Test
    fun theExternalNewsDestinationOpensTheNewsAppAndGoesBackToListenLive() {
        start(signedIn = true)
        nav.navigate(R.id.external_id)

        waitFor("the news app started") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(activity.getString(R.string.external_app_link), shadowOf(activity).nextStartedActivity.dataString)
        waitFor("listen live") { runCatching { nav.getBackStackEntry(R.id.listen_live_id) }.isSuccess }
        assertTrue(runCatching { nav.getBackStackEntry(R.id.external_id) }.isFailure)
    }

    @Test
    fun theYouTubePlayerWarnsBeforePlayingOnMobileData() {
        start(signedIn = true)
        // Listen Live's "watch live" takes this action for a station whose live video is on YouTube.
        nav.navigate(MainGraphDirections.actionGlobalYoutubePlayerId("live-video-1"))
        waitFor("the player started") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component?.className)

        Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        waitFor("the mobile data alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.live_video_mobile_data_alert_title), alert.findViewById<TextView>(R.id.labelPopupTitle).text.toString())
    }
}
