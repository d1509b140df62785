/*
 * Describes one tab: its label, images and colours for highlighted and non-highlighted states,
 * target screen id and optional analytics.
 */
package com.wd.mobile.core.data.theatermetadata.model

import com.news.screens.models.base.AccessibilityItem
import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import java.io.Serializable

/**
 * accessibilityConfig is a mutable var defaulting to null, so it can be filled after construction.
 */
data class TabContentDto(
    val highlightColor: String,
    val nonHighlightColor: String,
    val text: String,
    val nonHighlightImage: ImageDto?,
    val image: ImageDto,
    val screenId: String,
    val analytics: AnalyticsDto?,
    var accessibilityConfig: List<AccessibilityItem>? = null
) : Serializable
