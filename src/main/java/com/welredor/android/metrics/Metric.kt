package com.welredor.android.metrics

/** One SDK measurement. */
data class Metric(val name: String, val value: Long) {
    companion object {
        fun initialisationTime(millis: Long) = Metric("initialisation_time_ms", millis)
        fun initialisation(isOnline: Boolean) = Metric(if (isOnline) "initialisation_online" else "initialisation_offline", 1)
        fun scriptChangeTime(millis: Long) = Metric("script_change_time_ms", millis)
        fun queryStateSizeTotalInBytes(bytes: Int) = Metric("query_state_size_bytes", bytes.toLong())
        fun memoryUsedInBytes(bytes: Long) = Metric("memory_used_bytes", bytes)
    }
}
