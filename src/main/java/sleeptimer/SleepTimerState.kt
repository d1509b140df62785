package sleeptimer

/**
 * The state of the app's sleep timer as its readers see it. The sleep timer frames read
 * GetSleepTimerStateUseCase.execute(): Finished once the user has finished choosing a timer (it is
 * set), Idle while none is. The player reads observeSleepTimerState(): Active with the time left
 * while the timer runs, Inactive while it does not.
 */
sealed class SleepTimerState {
    object Idle : SleepTimerState()
    object Finished : SleepTimerState()
    data class Active(val remainingText: String) : SleepTimerState()
    object Inactive : SleepTimerState()
}
