package com.wd.mobile.frames.frames.fullscreenplayer

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.theatermetadata.model.GradientDto
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.frames.common.model.AudioButton
import com.wd.mobile.frames.common.tools.WDFrameParams

/**
 * Params of the WDFullscreenPlayer frame: its images, gradients, text style ids, the progress bar
 * and the optional recently played and sleep timer buttons.
 */
class WDFullscreenPlayerFrameParams(
    val backgroundImage: Image,
    val backgroundGradient: GradientDto?,
    val overlayGradient: GradientDto?,
    val closeImage: Image,
    val liveImage: Image,
    val rewindImage: Image,
    val forwardImage: Image,
    val toggleAudioButton: AudioButton,
    val showProgress: ShowProgress,
    val titleStyleId: String,
    val dateTimeStyleId: String,
    val recentlyPlayedButton: RecentlyPlayedButton?,
    val sleepTimerButton: SleepTimerButton?,
    val analytics: List<AnalyticsEntity> = emptyList(),
) : WDFrameParams() {

    /** The progress bar: its colours and corners, the scrubber and the style of the times. */
    class ShowProgress(
        val backgroundColor: String?,
        val fillColor: String?,
        val cornerRadius: Float,
        val scrubberImage: Image,
        val timeStyleID: String,
    )

    class RecentlyPlayedButton(
        val icon: Image,
        val title: Text,
        val artist: Text,
        val song: Text,
    )

    /** The texts shown while no timer runs (normal) and while one does (active). */
    class SleepTimerButton(
        val outlineImage: Image,
        val filledImage: Image,
        val normal: Text,
        val active: Text,
    )
}
