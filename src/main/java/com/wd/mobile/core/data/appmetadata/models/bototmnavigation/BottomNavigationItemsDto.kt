/*
 * Carries one item's strings, its pair of enabled flags and its analytics data as one serializable
 * value.
 */
package com.wd.mobile.core.data.appmetadata.models.bototmnavigation

import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import java.io.Serializable

/**
 * Every field may be null, so code reading an item must handle absent values.
 */
data class BottomNavigationItemsDto(
    val accessibilityIdentifier: String?,
    val activeImage: String?,
    val restingImage: String?,
    val title: String?,
    val theaterId: String?,
    val isEnabled: TabItemsEnabled?,
    val analytics: AnalyticsDto?,
) : Serializable
