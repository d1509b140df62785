package com.wd.mobile.frames.common.views.player.mapper

import com.wd.mobile.core.domain.branch.BranchCustomEventParams
import javax.inject.Inject

class BranchEventDataToDomainMapper @Inject constructor() {

    fun mapToDomain(
        eventName: String,
        pageTrackingInfo: Map<String, String>,
        trackingFromMinibar: Boolean
    ): BranchCustomEventParams {
        return BranchCustomEventParams(
            eventName = eventName,
            pagePosition = getMediaPosition(
                trackingFromMinibar,
                pageTrackingInfo[AnalyticsDataToDomainMapper.PAGE_NAME] ?: ""
            )
        )
    }

    /**
     * Uses the same rule and constants as AnalyticsDataToDomainMapper, so both report identical
     * position strings.
     */
    private fun getMediaPosition(fromMinibar: Boolean, pageName: String): String {
        return if (fromMinibar) {
            AnalyticsDataToDomainMapper.MEDIA_POSITION_MINIBAR
        } else {
            "$pageName page"
        }
    }
}
