/*
 * Contract for brand-specific values: app name, brand id and event name, default station,
 * analytics data per Screen, and fallback values for feature flags.
 */
package com.wd.mobile.core.domain.common

import com.wd.mobile.core.data.common.Station
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag

interface BrandMapper {
    fun getAppName(): String
    val brandId: String
    fun getBrandEventName(): String
    fun getDefaultStation(): Station
    fun get(id: Screen): PageAnalyticsData
    fun defaultBooleanValue(featureFlag: FeatureFlag): Boolean
    fun defaultStringValue(featureFlag: FeatureFlag): String
}
