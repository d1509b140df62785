package com.welredor.android.metrics

/** One SDK measurement. */
data class Metric(val name: String, val value: Long) {
    companion object {
        fun initialisationTime(millis: Long) = Metric("initialisation_time_ms", millis)
    }
}
