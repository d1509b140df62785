/*
 * Immutable value holder that combines MediaAnalyticsInputData with string-keyed page tracking
 * entries and a Long playback position.
 */
package com.wd.mobile.core.domain.analytics.model

data class MediaAnalyticsData(
    val inputData: MediaAnalyticsInputData,
    val pageTrackingInfo: Map<String, String>,
    val playbackPosition: Long,
)
