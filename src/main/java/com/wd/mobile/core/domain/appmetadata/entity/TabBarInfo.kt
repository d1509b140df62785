/*
 * Describes a tab-bar entry by its ids, analytics data and an enabled flag.
 */
package com.wd.mobile.core.domain.appmetadata.entity

import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity

data class TabBarInfo(
    val navigationId: String,
    val id: String,
    val analyticsEntity: AnalyticsEntity,
    val isEnabled: Boolean
)
