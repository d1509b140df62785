package com.wd.mobile.frames.frames.fullscreenplayer

import android.app.Activity
import android.os.CountDownTimer
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.news.screens.models.styles.Text
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import com.wd.mobile.media.data.repo.MediaRepository
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The full-screen player holder's seeks: the scrubber's listener and the forward and rewind steps, on a paused 30 minute show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class)
class FullscreenPlayerSeekTest {

    @Test
    fun scrubberReleaseAndStepsSeekThroughTheHolder() {
        val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
        val session = Session()
        // the holder injects itself from the theater app's component: here, the session's seeks
        app.appComponent = SeekTestComponent(app.newsKitComponent, session)
        // read from the theater's JSON by the app's Gson, which verifies each frame's params
        val params = app.newsKitComponent.gson().fromJson("""{"backgroundImage":{"url":""},"closeImage":{"url":""},
            "liveImage":{"url":""},"rewindImage":{"url":""},"forwardImage":{"url":""},"toggleAudioButton":{},
            "showProgress":{"cornerRadius":0,"scrubberImage":{"url":""},"timeStyleID":"time"},"titleStyleId":"title",
            "dateTimeStyleId":"date","analytics":[]}""", WDFullscreenPlayerFrameParams::class.java)
        val frame = WDFullscreenPlayerFrame.Factory().make(app, params)
        val themed = ContextThemeWrapper(app, com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar)
        val holder = WDFullscreenPlayerFrame.ViewHolderFactory().makeViewHolder(LayoutInflater.from(themed), FrameLayout(themed), WDFullscreenPlayerFrame.VIEW_TYPE)

        SeekEventListener(holder, params, frame).onSeekSelected(50)
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking {
            holder.seekForward(frame)
            holder.seekBackward(frame)
        }
        assertEquals(listOf(900_000L, 465_000L, 435_000L), session.seeks)
    }

    @Test
    fun theCountdownStopsWhenThePlayerLeavesTheWindow() {
        val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
        app.appComponent = SeekTestComponent(app.newsKitComponent, Session())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val themed = ContextThemeWrapper(activity, com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar)
        val holder = WDFullscreenPlayerFrame.ViewHolderFactory().makeViewHolder(LayoutInflater.from(themed), FrameLayout(themed), WDFullscreenPlayerFrame.VIEW_TYPE)
        activity.setContentView(holder.itemView)
        // the countdown a playing show starts, counting its ticks
        var ticks = 0
        WDFullscreenPlayerViewHolder::class.java.getDeclaredField("countDownTimer").apply { isAccessible = true }
            .set(holder, object : CountDownTimer(60_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) { ticks++ }
                override fun onFinish() = Unit
            }.start())

        // closed by back navigation: the view leaves the window without the collapse click
        (holder.itemView.parent as ViewGroup).removeView(holder.itemView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(0, ticks)
    }

    /** The player's session: a show paused at 7:30; the seeks it is asked for are kept. */
    private class Session : MediaRepository {
        val seeks = mutableListOf<Long>()
        override val mediaMetadata = MutableStateFlow(WDMedia(contentUrl = "https://media.radio.example/show.mp3",
            title = Text("Show"), startDateTimeUTC = 0L, endDateTimeUTC = 1_800_000L))
        override val playbackState = MutableStateFlow(
            PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PAUSED, 450_000L, 0f).build())
        override suspend fun seek(position: Long) { seeks += position }
        override suspend fun play(media: WDMedia) = throw UnsupportedOperationException()
        override suspend fun stop(shouldRemoveSession: Boolean) = throw UnsupportedOperationException()
    }
}
