/*
 * Sleep timer state: running with the remaining time held as a string, or stopped.
 */
package com.wd.mobile.core.domain.sleeptimer.model

sealed class SleepTimerState {
    data class TimerRunning(val remainingTime: String) : SleepTimerState()
    object TimerNotRunning : SleepTimerState()
}
