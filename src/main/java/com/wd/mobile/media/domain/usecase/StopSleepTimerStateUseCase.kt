package com.wd.mobile.media.domain.usecase

import com.wd.mobile.core.domain.sleeptimer.SleepTimerRepository
import javax.inject.Inject

/** Stops the app's sleep timer without stopping playback. */
class StopSleepTimerStateUseCase @Inject constructor(private val sleepTimerRepository: SleepTimerRepository) {
    fun execute() = sleepTimerRepository.stopCountdown()
}
