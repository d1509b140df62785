package com.welredor.android.metrics

import com.welredor.android.logging.Logger

/** Logs the SDK's measurements (developer mode). */
internal class MetricsTracker(private val logger: Logger) {
    fun trackMetric(metric: Metric) = logger.v { "Metric ${metric.name} = ${metric.value}" }

    /** Runs [block] and tracks its duration in milliseconds as [metric]. */
    fun trackTime(block: () -> Unit, metric: (Long) -> Metric) {
        val start = System.currentTimeMillis()
        block()
        trackMetric(metric(System.currentTimeMillis() - start))
    }

    fun trackMemory() = Runtime.getRuntime().let { trackMetric(Metric.memoryUsedInBytes(it.totalMemory() - it.freeMemory())) }
}
