/*
 * Immutable bundle of page name, section, type, site and restrictions sent for analytics.
 */
package com.wd.mobile.core.data.model

import com.wd.mobile.core.domain.common.Action
import java.util.HashMap

/**
 * actions defaults to null, so callers with no Action strings can leave it out.
 */
data class PageAnalyticsData(
    val pageName: String,
    val pageSection: String,
    val pageType: String,
    val pageSiteName: String,
    val pageRestrictions: String,
    val actions: HashMap<Action, String>? = null
)
