/*
 * Models the two seek requests, rewind and fast-forward, as a closed set of immutable variants
 * carrying positions and analytics.
 */
package com.wd.mobile.frames.frames.minibar.model

import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity

sealed class SeekBarParams {

    data class Rewind(val currentPosition: Long, val trackingInfo: List<AnalyticsEntity>) :
        SeekBarParams()

    /**
     * Only this variant carries the track duration.
     */
    data class FastForward(
        val duration: Long,
        val currentPosition: Long,
        val trackingInfo: List<AnalyticsEntity>
    ) : SeekBarParams()
}
