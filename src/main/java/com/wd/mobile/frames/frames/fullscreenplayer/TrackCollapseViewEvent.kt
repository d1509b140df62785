/*
 * Sends an action tracking event built from a mutable copy of the tracking info, with each
 * {MEDIA_NAME} in every value replaced by the media title text.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.model.WDMedia

/**
 * Tracks collapse view analytics, substituting the media name into the tracking values.
 */
internal suspend fun trackCollapseViewEvent(
    analytics: AnalyticsEntity,
    holder: WDFullscreenPlayerViewHolder,
    media: WDMedia
) {
    holder.analyticsTrackingUseCase.track(
        TrackingData.Action(
            analytics.trackingInfo.toMutableMap().apply {
                // Only overwrites values of existing keys; e.g. "Play {MEDIA_NAME}" with title
                // "Jazz" becomes "Play Jazz".
                forEach { (key, value) ->
                    put(key, value.replace("{MEDIA_NAME}", media.title.text))
                }
            }
        )
    )
}
