/*
 * Runs one sleep-timer countdown at a time and publishes its progress. A CountDownTimer writes the
 * milliseconds left into a state flow every second, and remainingTime maps that number to either a
 * running state with formatted text or a not-running state. When the countdown ends by itself, the
 * state is reset and playback is stopped through the media service connection. stopCountdown
 * resets the state without touching playback.
 */
package com.zensario.tsliveen.ui.sleepTimer

import android.os.CountDownTimer
import com.wd.mobile.core.domain.sleeptimer.SleepTimerRepository
import com.wd.mobile.core.domain.sleeptimer.model.SleepTimerState
import com.wd.mobile.player.common.MediaServiceConnection
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest

class SleepTimerRepositoryImpl @Inject constructor(
    private val mediaServiceConnection: MediaServiceConnection) : SleepTimerRepository {
    private var countDownTimer: CountDownTimer? = null
    /**
     * A value of -1 means no timer is running, and any value of zero or more is the number of
     * milliseconds left.
     */
    private val _state = MutableStateFlow(-1L)
    override val remainingTime: Flow<SleepTimerState> = _state.mapLatest {
        if (it >= 0L) {
            val s = formatTime(it)
            SleepTimerState.TimerRunning(s)
        } else {
            SleepTimerState.TimerNotRunning
        }
    }

    /**
     * Picks the shortest layout that still shows the largest non-zero unit: 5,025,000 ms is 1 h 23
     * m 45 s and gives "01:23:45 remaining", while 45,000 ms gives "00:45 remaining".
     */
    private fun formatTime(duration: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(duration).toInt() % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration).toInt() % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration).toInt() % 60
        return if (hours > 0)
            String.format("%02d:%02d:%02d remaining", hours, minutes, seconds)
        else if (minutes > 0)
            String.format("%02d:%02d remaining", minutes, seconds)
        else if (seconds > 0)
            String.format("00:%02d remaining", seconds)
        else return "00:00 remaining"
    }

    override fun startCountdown(duration: Duration) {
        // Cancels any earlier timer first so that only the newest one writes to the state.
        countDownTimer?.let {
            it.cancel()
        }
        countDownTimer = object : CountDownTimer(duration.toMillis(), 1000) {
            override fun onFinish() {
                // Resets the state before stopping playback, so collectors see the not-running
                // state once the countdown completes.
                _state.value = -1L
                mediaServiceConnection.stop(false)
            }

            override fun onTick(millisUntilFinished: Long) {
                _state.value = millisUntilFinished
            }
        }
        countDownTimer?.start()
    }

    override fun stopCountdown() {
        countDownTimer?.cancel()
        _state.value = -1L
    }
}
