package com.wd.mobile.media.domain.usecase

import android.content.SharedPreferences
import com.sylavel.newskit.audio.frame.SleepTimerFrame
import com.wd.mobile.core.domain.sleeptimer.SleepTimerRepository
import java.time.Duration
import javax.inject.Inject

/**
 * Hands the time the sleep timer list has just stored (NewsKit's SleepTimerFrame.TIMESTAMP) to the
 * app's sleep timer, which stops playback when it runs out; with no time ahead it stops the timer.
 */
class StartSleepTimerStateUseCase @Inject constructor(
    private val sleepTimerRepository: SleepTimerRepository,
    private val sharedPreferences: SharedPreferences,
) {
    fun execute() {
        val remaining = sharedPreferences.getLong(SleepTimerFrame.PREF_TIMESTAMP, -1) - System.currentTimeMillis()
        if (remaining > 0) sleepTimerRepository.startCountdown(Duration.ofMillis(remaining)) else sleepTimerRepository.stopCountdown()
    }
}
