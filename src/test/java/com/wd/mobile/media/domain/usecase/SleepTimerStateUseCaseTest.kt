package com.wd.mobile.media.domain.usecase

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.media3.session.MediaLibraryService
import com.sylavel.newskit.audio.frame.SleepTimerFrame
import com.wd.mobile.player.common.MediaServiceConnection
import com.wd.mobile.player.media.MediaService
import com.wd.mobile.player.media.MediaServiceTestApp
import com.zensario.tsliveen.ui.sleepTimer.SleepTimerRepositoryImpl
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sleeptimer.SleepTimerState

/**
 * The sleep timer frames over the app's sleep timer: the time the list stores starts it, the stop
 * button stops it, and the frames and the player follow its state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MediaServiceTestApp::class)
class SleepTimerStateUseCaseTest {
    private val app = RuntimeEnvironment.getApplication() as MediaServiceTestApp
    private val serviceController = Robolectric.buildService(MediaService::class.java)
    private val prefs = app.getSharedPreferences("newskit", Context.MODE_PRIVATE)
    private lateinit var connection: MediaServiceConnection
    private lateinit var frames: LiveData<SleepTimerState>
    private lateinit var player: LiveData<SleepTimerState>
    private lateinit var start: StartSleepTimerStateUseCase
    private lateinit var stop: StopSleepTimerStateUseCase

    @Before
    fun setUp() {
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            component, serviceController.create().get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)),
        )
        connection = MediaServiceConnection(app, component, app.db)
        val timer = SleepTimerRepositoryImpl(connection)
        frames = GetSleepTimerStateUseCase(timer).execute().also { it.observeForever {} }
        player = GetSleepTimerStateUseCase(timer).observeSleepTimerState().also { it.observeForever {} }
        start = StartSleepTimerStateUseCase(timer, prefs)
        stop = StopSleepTimerStateUseCase(timer)
        idle(Duration.ZERO)
    }

    @After
    fun tearDown() {
        connection.release()
        serviceController.destroy()
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun chooseMinutesAhead(minutes: Long) {
        prefs.edit().putLong(SleepTimerFrame.PREF_TIMESTAMP, System.currentTimeMillis() + minutes * 60_000).commit()
        start.execute()
        idle(Duration.ZERO)
    }

    private fun assertNotSet() {
        assertEquals(SleepTimerState.Idle, frames.value)
        assertEquals(SleepTimerState.Inactive, player.value)
    }

    @Test
    fun theChosenTimeRunsTheTimerUntilTheStopButtonStopsIt() {
        assertNotSet()
        chooseMinutesAhead(5)
        assertEquals(SleepTimerState.Finished, frames.value)
        val shown = (player.value as SleepTimerState.Active).remainingText
        assertTrue(shown, Regex("0[45]:\\d\\d remaining").matches(shown))

        stop.execute()
        idle(Duration.ZERO)
        assertNotSet()
    }

    @Test
    fun theTimerEndsWhenItRunsOutOrWhenTheListTurnsItOff() {
        chooseMinutesAhead(1)
        idle(Duration.ofSeconds(61))
        assertNotSet()

        chooseMinutesAhead(1)
        prefs.edit().remove(SleepTimerFrame.PREF_TIMESTAMP).commit()
        start.execute()
        idle(Duration.ZERO)
        assertNotSet()
    }
}
