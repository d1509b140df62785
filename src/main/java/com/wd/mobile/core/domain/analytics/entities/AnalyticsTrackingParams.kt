/*
 * Holds one TrackingData value, passed around as a single parameter object.
 */
package com.wd.mobile.core.domain.analytics.entities

data class AnalyticsTrackingParams(
    val trackingData: TrackingData
)
