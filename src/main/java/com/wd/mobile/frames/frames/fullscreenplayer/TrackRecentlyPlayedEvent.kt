/*
 * Sends the analytics entity's tracking info unchanged as an action event through the holder's
 * tracking use case; unlike the collapse event, no placeholder is substituted.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData

/**
 * Tracks recently played analytics events.
 */
internal suspend fun trackRecentlyPlayedEvent(
    analytics: AnalyticsEntity,
    holder: WDFullscreenPlayerViewHolder
) {
    holder.analyticsTrackingUseCase.track(
        TrackingData.Action(
            analytics.trackingInfo
        )
    )
}
