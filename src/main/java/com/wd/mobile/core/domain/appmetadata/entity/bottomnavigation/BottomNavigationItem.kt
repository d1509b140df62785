/*
 * Describes one bottom navigation entry: its accessibility identifier, two image strings, title,
 * theater id, enabled flag and analytics data.
 */
package com.wd.mobile.core.domain.appmetadata.entity.bottomnavigation

import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity

/**
 * As a data class, equality and hashCode cover every field, including the analytics entity.
 */
data class BottomNavigationItem(val accessibilityIdentifier: String,
                                val activeImage: String,
                                val restingImage: String,
                                val title: String,
                                val theaterId: String,
                                val isEnabled: Boolean,
                                val analyticsEntity: AnalyticsEntity)
