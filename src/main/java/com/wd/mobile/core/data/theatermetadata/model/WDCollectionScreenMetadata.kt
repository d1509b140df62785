package com.wd.mobile.core.data.theatermetadata.model

import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.wd.mobile.core.data.analytics.model.AnalyticsDto

/**
 * A theater screen's metadata with the analytics tracked when the screen is shown.
 */
class WDCollectionScreenMetadata(
    val analytics: AnalyticsDto?,
) : CollectionScreenMetadata()
