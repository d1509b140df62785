/*
 * Immutable pairing of a WDMedia item with an Action, carried as the inputData of
 * MediaAnalyticsData.
 */
package com.wd.mobile.core.domain.analytics.model

import com.wd.mobile.core.model.WDMedia

data class MediaAnalyticsInputData(
    val media: WDMedia,
    val action: Action,
)
