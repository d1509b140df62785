/*
 * Builds the analytics map for a media player event by fetching the current page tracking info on
 * each call and letting the mapper merge it with the item, position and action.
 */
package com.wd.mobile.core.domain.analytics

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi

import com.wd.mobile.core.domain.analytics.mapper.MediaAnalyticsMapper
import com.wd.mobile.core.domain.analytics.model.Action
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository

import javax.inject.Inject

@UnstableApi
class GetMediaAnalyticsUseCase @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
    private val mapper: MediaAnalyticsMapper,
) {
    operator fun invoke(
        input: MediaItem,
        playbackPosition: Long,
        action: Action,
    ): Map<String, String> =
        mutableMapOf<String, String>().also { map ->
            val currentPageTrackingInfo = analyticsRepository.getCurrentPageTrackingInfo()
            // Media3 uses C.TIME_UNSET for an unknown position; it is sent to the mapper as 0L
            // instead.
            val position = if (playbackPosition == C.TIME_UNSET) 0L else playbackPosition
            map.putAll(mapper.mapMediaItem(input, currentPageTrackingInfo, position, action))
        }
}
