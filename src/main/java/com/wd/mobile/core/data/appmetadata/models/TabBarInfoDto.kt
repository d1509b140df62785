/*
 * One tab-bar entry: theater and tab IDs, analytics and an enable flag, all nullable and
 * Serializable.
 */
package com.wd.mobile.core.data.appmetadata.models

import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import java.io.Serializable

data class TabBarInfoDto(
    val theaterId: String?,
    val tabId : String?,
    val analytics : AnalyticsDto?,
    val isEnabled: PlatformFlagDto?
): Serializable
