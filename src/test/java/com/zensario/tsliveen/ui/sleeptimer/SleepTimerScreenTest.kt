package com.zensario.tsliveen.ui.sleeptimer

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment
import com.zensario.tsliveen.ui.listenlive.ListenLiveFragment
import com.zensario.tsliveen.ui.player.NativeFullscreenPlayerFragment
import com.zensario.tsliveen.ui.sleepTimer.SleepTimerFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import androidx.media3.common.Player
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sleep timer, opened from the full-screen player: a chosen duration counts down and then stops the playing station. */
class SleepTimerScreenTest : AppScreenTest() {

    @Test
    fun aChosenDurationCountsDownOnBothScreensAndStopsPlaybackAtTheEnd() {
        start(signedIn = true)
        leaveAndReturn()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        click(screen<MessageOverlayFragment>(R.id.message_overlay_id).requireView(), R.id.buttonContinue)
        click(screen<ListenLiveFragment>(R.id.listen_live_id).requireView(), R.id.buttonPlayPause)
        waitFor("the station playing") { player?.playWhenReady == true }
        (activity.findViewById<View>(R.id.minibar_fragment) as ViewGroup).getChildAt(0).performClick()
        click(screen<NativeFullscreenPlayerFragment>(R.id.native_fullscreen_player_id).requireView(), R.id.sleep_timer_view)

        val timer = screen<SleepTimerFragment>(R.id.sleep_timer_id).requireView()
        val first = clickItem(timer, R.id.timer_RV, 0)
        assertEquals("5 minutes", first.findViewById<TextView>(R.id.item_text_view).text.toString())
        val header = timer.findViewById<TextView>(R.id.sleep_timer_header)
        waitFor("the remaining time") { header.text.endsWith("remaining") }
        assertEquals(View.VISIBLE, timer.findViewById<View>(R.id.stop_timer_button).visibility)

        click(timer, R.id.close_button)
        val fullScreen = screen<NativeFullscreenPlayerFragment>(R.id.native_fullscreen_player_id).requireView()
        val text = fullScreen.findViewById<TextView>(R.id.sleep_timer_text)
        waitFor("the player's remaining time") { text.text.startsWith("04:") }

        assertNotEquals(Player.STATE_IDLE, player?.playbackState)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        waitFor("the timer stopped") { text.text == activity.getString(R.string.sleep_timer_stopped_text) }
        waitFor("playback stopped") { player?.playbackState == Player.STATE_IDLE }
    }
}
