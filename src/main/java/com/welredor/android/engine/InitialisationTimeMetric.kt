/*
 * Wraps an initialisation duration in a Metric through Metric.initialisationTime.
 */
package com.welredor.android.engine

import com.welredor.android.metrics.Metric

internal object InitialisationTimeMetric : (Long) -> Metric {
    override fun invoke(initialiseTime: Long) = Metric.initialisationTime(initialiseTime)
}
