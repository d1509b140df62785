package com.wd.mobile.media.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.wd.mobile.core.domain.sleeptimer.SleepTimerRepository
import com.wd.mobile.core.domain.sleeptimer.model.SleepTimerState.TimerRunning
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import sleeptimer.SleepTimerState

/** Follows the app's sleep timer (see [SleepTimerState] for what each reader is given). */
class GetSleepTimerStateUseCase @Inject constructor(private val sleepTimerRepository: SleepTimerRepository) {
    fun execute(): LiveData<SleepTimerState> = sleepTimerRepository.remainingTime
        .map { if (it is TimerRunning) SleepTimerState.Finished else SleepTimerState.Idle }
        .asLiveData()

    fun observeSleepTimerState(): LiveData<SleepTimerState> = sleepTimerRepository.remainingTime
        .map { if (it is TimerRunning) SleepTimerState.Active(it.remainingTime) else SleepTimerState.Inactive }
        .asLiveData()
}
