package com.wd.mobile.media.domain.usecase

import android.os.CountDownTimer
import android.support.v4.media.session.PlaybackStateCompat
import com.wd.mobile.media.data.repo.MediaConfig
import com.wd.mobile.media.data.repo.MediaRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class GetPlaybackDurationUseCase @Inject constructor(
    private val mediaRepository: MediaRepository,
    val config: MediaConfig,
) {
    /**
     * This is the tick interval, so the flow emits false about once a minute. With a 5-minute
     * limit, that is roughly five falses before the final value.
     */
    private val maxDurationMillis: Long = 1000L * 60L

    /**
     * This flow emits false on every tick of the playback timer and, once the timer
     * has finished, whether the time limit is enabled. The flow is closed afterwards.
     *
     * The flow only starts emitting when the [MediaRepository] pushes
     * [PlaybackStateCompat] value with [PlaybackStateCompat.STATE_PLAYING]
     */
    operator fun invoke(): Flow<Boolean> =
        callbackFlow {
            val playbackDurationMillis = config.timeLimitMillis()
            val timer = PlaybackTimer(channel, playbackDurationMillis, maxDurationMillis)
            // Only the first STATE_PLAYING starts the countdown. Pausing afterwards neither stops
            // nor restarts it.
            launch { mediaRepository.playbackState.collect(PlaybackStateCollector(timer)) }
            awaitClose {
                timer.cancel()
            }
        }

    /**
     * This is a playback state collector that starts the [PlaybackTimer]
     * if it hasn't already been started.
     * @param timer The [PlaybackTimer] to start countdown on.
     */
    private inner class PlaybackStateCollector(
        private val timer: PlaybackTimer
    ) :
        FlowCollector<PlaybackStateCompat> {
        private var started: Boolean = false

        override suspend fun emit(value: PlaybackStateCompat) {
            if (value.state == PlaybackStateCompat.STATE_PLAYING && !started) {
                timer.start()
                started = true
            }
        }
    }

    /**
     * This is a timer used to count the user's playback time limit.
     * @param channel The [SendChannel] to send the result.
     * @param millisInFuture The number of millis in the future from the call to
     *  [start] until the countdown is done and [onFinish] is called.
     *  @param countDownInterval The interval along the way to receive
     *  [onTick] `callbacks.`
     */
    private inner class PlaybackTimer(
        private val channel: SendChannel<Boolean>,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            channel.trySend(false)
        }

        override fun onFinish() {
            // The final value is the enabled flag, so a disabled limit ends the flow with false,
            // the same value a tick sends.
            channel.trySend(config.isTimeLimitEnabled())
            channel.close()
        }
    }
}
