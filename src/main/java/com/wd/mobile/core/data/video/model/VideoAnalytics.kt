/*
 * Wraps a nullable list of analytics records in a Serializable value.
 */
package com.wd.mobile.core.data.video.model

import com.wd.mobile.core.data.analytics.model.AnalyticsDto

import java.io.Serializable

data class VideoAnalytics(
    val analytics: List<AnalyticsDto>?,
) : Serializable
