package com.obleno.common.analytics

data class AnalyticsEvent @JvmOverloads constructor(
    val name: String,
    val type: String,
    val level: AnalyticsCollector.Level,
    val params: Map<String, Any>,
    val customData: Map<String, Any>? = null
)
