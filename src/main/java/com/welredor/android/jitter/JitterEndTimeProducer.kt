/*
 * Turns the configured jitter, given in seconds, into an end time in ms. jitterDistributor picks a
 * delay from the jitter, and getCurrentTime() is added to it. The caller blocks until the first
 * value arrives.
 */
package com.welredor.android.jitter

import com.welredor.android.config.ConfigProvider
import errors.ErrorReporter
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

internal class JitterEndTimeProducer(
    private val configProvider: ConfigProvider,
    private val scheduler: Scheduler,
    private val errorReporter: ErrorReporter,
    private val jitterDistributor: (Long) -> Long,
    private val getCurrentTime: () -> Long
) {
    fun getJitterEndTimeInMs(): Long {
        // Errors and a 5000 ms timeout are reported and count as zero jitter, so the result is
        // just the current time. For example, 30 s becomes 30000 ms before distribution. A stream
        // that completes empty yields 0.
        val jitterTimeInMs = configProvider.configuration
            .map { TimeUnit.MILLISECONDS.convert(it.jitterTimeInSeconds, TimeUnit.SECONDS) }
            .map(jitterDistributor)
            .timeout(5000, TimeUnit.MILLISECONDS, scheduler)
            .doOnError { errorReporter.report("Error getting jitter value", it) }
            .onErrorReturn { 0 }
            .map { it + getCurrentTime() }
            .subscribeOn(scheduler)
            .blockingFirst(0)

        return jitterTimeInMs
    }
}
