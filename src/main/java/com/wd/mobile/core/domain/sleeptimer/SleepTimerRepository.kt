/*
 * Sleep timer contract: callers start or stop a countdown by duration and observe its state
 * through a flow.
 */
package com.wd.mobile.core.domain.sleeptimer

import com.wd.mobile.core.domain.sleeptimer.model.SleepTimerState
import java.time.Duration
import kotlinx.coroutines.flow.Flow

interface SleepTimerRepository {
    val remainingTime: Flow<SleepTimerState>
    fun startCountdown(duration: Duration)
    fun stopCountdown()
}
