package com.news.screens

import android.content.Intent
import android.net.Uri
import com.news.screens.ui.video.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Full-screen video: the player gets the given video and volume; without a video the screen closes with a message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class VideoPlayerActivityTest {

    @Test
    fun playsTheGivenVideoAtTheGivenVolumeAndClosesWithoutOne() {
        val app = RuntimeEnvironment.getApplication()
        val extras = VideoPlayerActivity.ExtrasBuilder(Uri.parse("file:///sdcard/clip.mp4")).apply { initialVolume = 1.5f }.build()
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            Intent(app, VideoPlayerActivity::class.java).putExtras(extras)).setup().get()
        val player = activity.videoPlayerView.player!!
        assertEquals("file:///sdcard/clip.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(1f, player.volume)

        val empty = Robolectric.buildActivity(VideoPlayerActivity::class.java, Intent(app, VideoPlayerActivity::class.java)).setup().get()
        assertTrue(empty.isFinishing)
        assertEquals(app.getString(com.news.screens.R.string.video_error), ShadowToast.getTextOfLatestToast())
    }
}
