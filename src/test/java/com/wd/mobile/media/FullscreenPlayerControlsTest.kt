package com.wd.mobile.media

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.support.v4.media.session.PlaybackStateCompat
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.frames.common.model.AudioButton
import com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerFrameParams
import com.wd.mobile.media.data.repo.MediaRepository
import com.wd.mobile.media.domain.usecase.FormatPlaybackTimeUseCase
import com.wd.mobile.media.domain.usecase.SeekMediaUseCase
import com.wd.mobile.media.presentation.view.ProgressBarView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The full screen player's scrubber (dragged on its progress bar), forward and rewind buttons and times, on a paused 30 minute show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullscreenPlayerControlsTest {
    private val show = WDMedia(contentUrl = "https://media.radio.example/show.mp3", title = Text("Show"),
        startDateTimeUTC = 0L, endDateTimeUTC = 1_800_000L)
    private val session = Session(show, paused(450_000L))
    private val params = WDFullscreenPlayerFrameParams(Image(""), null, null, Image(""), Image(""), Image(""), Image(""),
        AudioButton(null, null, null, null), WDFullscreenPlayerFrameParams.ShowProgress(null, null, 0f, Image(""), "time"),
        "title", "date", null, null)

    @Test
    fun scrubbingSeeksToThatShareOfTheShowAndShowsItsTime() = runBlocking {
        val format = FormatPlaybackTimeUseCase(session)
        assertEquals("7:30", format.observeFormattedTime().first())
        val seek = SeekMediaUseCase(session)
        val bar = ProgressBarView(RuntimeEnvironment.getApplication())
        bar.setScrubberDrawable(ColorDrawable(Color.WHITE))
        bar.layout(0, 0, 200, 40)
        var selected = -1
        bar.setScrubberListener { selected = it }
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f).forEach { (action, x) ->
            bar.onTouchEvent(MotionEvent.obtain(0L, 0L, action, x, 20f, 0))
        }
        assertEquals(50, selected)
        assertEquals("15:00", format.format(selected))
        seek.seekTo(selected)
        assertEquals(listOf(900_000L), session.seeks)
        assertEquals("1:00:05", format.format(3_605_000L))
    }

    @Test
    fun forwardAndRewindStepFromThePositionWithinTheShow() = runBlocking {
        val seek = SeekMediaUseCase(session)
        seek.seekForward(params.analytics)
        seek.seekBackward(params.analytics)
        session.playbackState.value = paused(5_000L)
        seek.seekBackward(params.analytics)
        session.playbackState.value = paused(1_795_000L)
        seek.seekForward(params.analytics)
        assertEquals(listOf(465_000L, 435_000L, 0L, 1_800_000L), session.seeks)
    }

    private fun paused(position: Long) =
        PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PAUSED, position, 0f).build()

    /** The player's session: what plays and its state; the seeks it is asked for are kept. */
    private class Session(media: WDMedia, state: PlaybackStateCompat) : MediaRepository {
        val seeks = mutableListOf<Long>()
        override val mediaMetadata = MutableStateFlow(media)
        override val playbackState = MutableStateFlow(state)
        override suspend fun seek(position: Long) { seeks += position }
        override suspend fun play(media: WDMedia) = throw UnsupportedOperationException()
        override suspend fun stop(shouldRemoveSession: Boolean) = throw UnsupportedOperationException()
    }
}
