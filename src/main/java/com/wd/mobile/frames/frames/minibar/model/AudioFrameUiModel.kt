/*
 * Holds everything needed to draw one audio player, in both its minibar and full-screen layouts:
 * texts, button and badge images, colours, the optional media item, analytics payloads, live-show
 * timing and sleep-timer state. Some colours are hex strings while the @ColorInt fields already
 * hold packed colour ints, so the two kinds are not interchangeable.
 */
package com.wd.mobile.frames.frames.minibar.model

import androidx.annotation.ColorInt
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.frames.common.model.MediaType
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText

/**
 * Because this is a data class, equals, hashCode and copy use every constructor property. Two
 * models differ if any one field differs, and eventsTrackingInfo is compared element by element.
 * One value can change while the rest are kept, as in copy(sleepTimerFlag = true). Since media may
 * be null, users must handle a model with no Media.
 */
data class AudioFrameUiModel(
    val style: String,
    val title: WDFrameText,
    val listenLiveStopTitle: WDFrameText,
    val showTime: WDFrameText,
    val titleFullscreen: WDFrameText,
    val showTimeFullscreen: WDFrameText,
    val liveIndicator: WDFrameText,
    val stationTitle: WDFrameText,
    val mediaType: MediaType,
    val playButtonImage: WDFrameImage,
    val playButtonContentDescription: String,
    val stopButtonImage: WDFrameImage,
    val stopButtonContentDescription: String,
    val pauseButtonImage: WDFrameImage,
    val fullScreenPlayButtonImage: WDFrameImage,
    val fullScreenPauseButtonImage: WDFrameImage,
    val fullScreenStopButtonImage: WDFrameImage,
    val closeButtonImage: WDFrameImage,
    val forwardControlImage: String,
    val rewindControlImage: String,
    val thumbnailContainerImage: WDFrameImage,
    val progressTintColorInHex: String,
    val progressMinibarTintColorInHex: String,
    val showUpPlayedProgressTintColorInHex: String,
    val scrubberTintColorHex: String,
    val badgeImage: WDFrameImage,
    val fullScreenBackground: WDFrameImage,
    val fullScreenStationLogoUrl: String,
    val showThumbnailContainerImage: WDFrameImage,
    val showThumbnailBackgroundImage: WDFrameImage,
    val imageLogoLive: WDFrameImage,
    val contentUrl: String,
    val media: Media?,
    val pageTrackingInfo: AnalyticsEntity,
    val eventsTrackingInfo: List<AnalyticsEntity>,
    @ColorInt val backgroundStartGradient: Int,
    @ColorInt val backgroundEndGradient: Int,
    @ColorInt val showThumbnailBackgroundGradient: Int,
    @ColorInt val showProgressGradient: Int,
    val fullScreenliveBadgeImage: WDFrameImage,
    val minibarLiveBadgeImage: WDFrameImage,
    val liveBadgeType: LiveBadgeType,
    val stationColor: String,
    val minibarBackgroundColor: String,
    val thumbnailPlaceholder: WDFrameImage,
    val endTimeInMillis: Long,
    val liveShowLength: Long,
    val sleepTimerBtnText: WDFrameText,
    val sleepTimerBtnTextActive: WDFrameText,
    val sleepTimerMoonIconInactive: WDFrameImage,
    val sleepTimerMoonIconActive: WDFrameImage,
    val sleepTimerFlag: Boolean
)
