/*
 * Wraps the Long given by trackTime in Metric.initialisationTime.
 */
package com.welredor.android.engine

import com.welredor.android.metrics.Metric

internal object InitialisationTimeMetricMapper : (Long) -> Metric {

    override fun invoke(it: Long) =
        Metric.initialisationTime(it)
}
