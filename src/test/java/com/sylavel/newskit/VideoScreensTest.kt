package com.sylavel.newskit

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.sylavel.newskit.activity.YoutubeFullscreenActivity
import com.sylavel.newskit.ui.video.HuluPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun huluScreenLoadsTheGivenUrlWithScriptsOn() {
        val url = "http://127.0.0.1:9/hulu/embed?id=42"
        val intent = Intent(context, HuluPlayerActivity::class.java)
            .putExtra(HuluPlayerActivity.INTENT_EXTRA_KEY_HULU_URL, url)
        val activity = Robolectric.buildActivity(HuluPlayerActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun youTubeScreenShowsThePlayerAndClosesWithoutAVideo() {
        val shown = Robolectric.buildActivity(
            YoutubeFullscreenActivity::class.java, YoutubeFullscreenActivity.createIntent(context, "dQw4w9WgXcQ")
        ).setup().get()
        assertFalse(shown.isFinishing)
        assertNotNull(shown.findViewById<YouTubePlayerView>(R.id.youtube_player_fullscreen))

        val empty = Robolectric.buildActivity(
            YoutubeFullscreenActivity::class.java, YoutubeFullscreenActivity.createIntent(context, "")
        ).setup().get()
        assertTrue(empty.isFinishing)
    }
}
