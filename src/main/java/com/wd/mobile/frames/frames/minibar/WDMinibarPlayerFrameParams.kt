package com.wd.mobile.frames.frames.minibar

import com.news.screens.models.Image
import com.wd.mobile.core.data.theatermetadata.model.GradientDto
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.frames.common.model.AudioButton
import com.wd.mobile.frames.common.tools.WDFrameParams

/**
 * Params of the WDMinibarPlayer frame: its gradients, the live badge, the play button, the text
 * style ids and the pull-up line.
 */
class WDMinibarPlayerFrameParams(
    val backgroundGradient: GradientDto?,
    val presenterBackgroundGradient: GradientDto?,
    val progressGradient: GradientDto?,
    val liveImage: Image?,
    val toggleAudioButton: AudioButton?,
    val contentSourceStyleID: String?,
    val showTimeStyleID: String?,
    val showTitleStyleID: String?,
    val pullUpLine: PullUpLine?,
    val analytics: List<AnalyticsEntity>?,
) : WDFrameParams() {

    /** The handle above the minibar; sizes in dp. */
    class PullUpLine(
        val color: GradientDto?,
        val cornerRadius: Int,
        val width: Int?,
        val height: Int?,
    )
}
