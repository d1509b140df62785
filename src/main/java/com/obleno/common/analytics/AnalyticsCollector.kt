package com.obleno.common.analytics

import analytics.AnalyticsListener

interface AnalyticsCollector {
    enum class Level { DEBUG, INFO, ERROR }

    fun add(listener: AnalyticsListener)
    fun remove(listener: AnalyticsListener)
    fun log(event: AnalyticsEvent)
}
