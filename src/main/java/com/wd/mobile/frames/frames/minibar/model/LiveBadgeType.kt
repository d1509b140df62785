/*
 * Sealed live badge choice: default, by station index, or by an animation string.
 */
package com.wd.mobile.frames.frames.minibar.model

sealed class LiveBadgeType {
    object Default : LiveBadgeType()

    data class StationBadge(
        val stationIndex: Int
    ) : LiveBadgeType()

    data class AnimationBadge(
        val animationBadge: String
    ) : LiveBadgeType()
}
