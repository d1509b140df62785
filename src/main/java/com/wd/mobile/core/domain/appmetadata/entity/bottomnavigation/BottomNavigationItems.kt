/*
 * Describes a bottom navigation item with separate active and resting images, a title, a theater
 * id and analytics data.
 */
package com.wd.mobile.core.domain.appmetadata.entity.bottomnavigation

import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity

data class BottomNavigationItems(
    val activeImage: String,
    val restingImage: String,
    val title: String,
    val theaterId: String,
    val analyticsEntity: AnalyticsEntity
)
