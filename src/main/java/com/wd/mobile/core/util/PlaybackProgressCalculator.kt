/*
 * Integer arithmetic for percentage progress and refresh intervals in catch-up and live playback.
 */
package com.wd.mobile.core.util

import javax.inject.Inject

class PlaybackProgressCalculator @Inject constructor() {
    companion object {
        private const val ONE_SECOND = 1000L
    }

    /**
     * Divides the position by one percent of the duration: a 30000 position in a 120000 duration
     * gives 30000 / 1200 = 25; the duration must be at least 100, or the integer divisor is zero.
     */
    fun calculateCatchupShowProgress(duration:Long, currentPosition:Long) =
        currentPosition.toInt() / (duration / 100).toInt()

    /**
     * One percent of the remaining time, with a one-second floor: 500000 ms remaining gives 5000,
     * and 50000 gives 1000.
     */
    fun calculateUpdateInterval(duration:Long, currentPosition:Long):Long {
        val updateInterval = (duration - currentPosition) / 100
        return if (updateInterval <= ONE_SECOND) ONE_SECOND else updateInterval
    }

    /**
     * Elapsed time divided by the interval, truncated toward zero.
     */
    fun calculateLiveShowProgress(startTime:Long, currentTime:Long, interval:Long):Int{
        val showLength = currentTime - startTime
        return (showLength / interval).toInt()
    }
}
