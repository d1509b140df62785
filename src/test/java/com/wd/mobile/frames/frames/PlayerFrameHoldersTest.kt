package com.wd.mobile.frames.frames

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.news.screens.frames.Frame
import com.news.screens.transformer.ImageUriTransformer
import com.sylavel.newskit.bindFrame
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.frames.versionitem.RunningMediaService
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import com.wd.mobile.frames.view.PlayView
import com.wd.mobile.player.media.MediaServiceTestApp
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.ClockedAudioTrack

/**
 * The theater frames that play through the app's MediaServiceConnection, built from their JSON by the frame engine and bound
 * to the holders it makes, which inject themselves from the theater app's component, with a MediaService running.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class, shadows = [ClockedAudioTrack::class])
class PlayerFrameHoldersTest {
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
    @get:Rule
    val running = RunningMediaService(app)
    private val connection get() = running.connection
    private lateinit var host: FragmentActivity
    private lateinit var episode: String

    @Before
    fun setUp() {
        app.appComponent = PlayerFramesTestComponent(app.newsKitComponent, app, connection, WDGlideImageLoader(ImageUriTransformer()))
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        episode = MediaServiceTestApp.silence(app)
    }

    private fun waitFor(what: String, condition: () -> Boolean) = MediaServiceTestApp.idleUntil(what, { connection }, condition = condition)

    /**
     * Runs the main looper with the clock held until [condition] holds. Robolectric's AudioTrack counts each frame as
     * played once written, so a playing track runs out in a few steps of the clock; held, the player waits for it.
     */
    private fun whilePlaying(what: String, condition: () -> Boolean) = MediaServiceTestApp.idleUntil(what, { connection }, stepMs = 0, condition = condition)

    /** The frame as a screen's container makes it from the theater's JSON, bound to the holder the engine makes, in the activity. */
    private fun bind(type: String, meta: String): View =
        app.bindFrame<Frame<*>>("""{"type":"$type","meta":$meta}""", FrameLayout(host).also(host::setContentView)).itemView

    private val button = """{"playImage":{"url":"local://play.png"},"pauseImage":{"url":"local://pause.png"}}"""
    private val media get() = """{"contentUrl":"$episode","title":{"text":"Episode 1"},"startDateTimeUTC":0,"endDateTimeUTC":60000,"durationFormat":"m","extras":{"type":"podcast"}}"""

    @Test
    fun aShowRowPlaysItsEpisodeOnTapShowsItPlayingWithItsProgressAndStops() {
        val row = bind("WDShowFrame", """{"title":{"text":"Episode 1"},"progressTemplate":{"text":""},"progressIndicatorTintColor":"#FF0000",
            "progressIndicatorBackgroundColor":"#00FF00","toggleAudioButton":$button,"media":$media}""")
        val play = row.findViewById<PlayView>(R.id.playView)
        val remaining = row.findViewById<TextView>(R.id.labelEpisodeDuration)

        play.playButton.performClick()
        waitFor("the episode playing") { connection.nowPlaying.value.mediaId == episode && connection.playbackState.value.isPlaying }
        whilePlaying("the row showing it playing with its progress") {
            play.state == TransportControls.Stop && remaining.text.endsWith("left") && row.findViewById<View>(R.id.elapsedTimeProgress).visibility == View.VISIBLE
        }

        play.stopButton.performClick()
        waitFor("the stop") { !connection.playbackState.value.playWhenReady && play.state == TransportControls.Play }
    }

    @Test
    fun theMediaBarPlaysItsMediaOnTapShowsTheTimeLeftAndStops() {
        val bar = bind("WDMediaBar", """{"progressTemplate":{"text":""},"toggleAudioButton":$button,"media":$media}""")
        val play = bar.findViewById<PlayView>(R.id.playView)
        val remaining = bar.findViewById<TextView>(R.id.labelEpisodeDuration)
        waitFor("the bar at rest") { play.state == TransportControls.Play }

        play.playButton.performClick()
        waitFor("the media playing") { connection.nowPlaying.value.mediaId == episode && connection.playbackState.value.isPlaying }
        whilePlaying("the bar showing it playing with the time left") { play.state == TransportControls.Stop && remaining.text.endsWith("left") }

        play.stopButton.performClick()
        waitFor("the stop") { !connection.playbackState.value.playWhenReady && play.state == TransportControls.Play }
    }
}
