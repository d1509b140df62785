/*
 * Parameters for the on-air overview frame: texts, gradients, images, an audio button, media,
 * analytics metadata and live-video settings. Every field has a default of null or false, so a
 * source may supply any subset.
 */
package com.wd.mobile.frames.frames.home.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.appmetadata.models.PlatformFlagDto
import com.wd.mobile.core.data.theatermetadata.model.GradientDto
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.frames.common.model.AudioButton
import com.wd.mobile.frames.common.tools.WDFrameParams

/**
 * As a data class, equals, hashCode and copy cover all seventeen properties. Only hasLiveVideo is
 * non-nullable, and it defaults to false when absent.
 */
data class WDOnAirOverviewFrameParams(
    val title: Text? = null,
    val showTime: Text? = null,
    val colorBackgroundGradient: GradientDto? = null,
    val overlayGradient: GradientDto? = null,
    val showImage: Image? = null,
    val imageLogoLive: Image? = null,
    val toggleAudioButton: AudioButton? = null,
    val backgroundImage: Image? = null,
    val media: WDMedia? = null,
    val metadata: WDOnAirMetadata? = null,
    val stationLogo: Image? = null,
    val hasLiveVideo: Boolean = false,
    val youtubeVideoID: String? = null,
    val liveVideoButtonImage: Image? = null,
    val liveGamesButtonImage: Image? = null,
    val isEnabled: PlatformFlagDto? = null,
    val stationFilter: String? = null
) : WDFrameParams()
