package com.wd.mobile.frames.frames.onairoverview.model

import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText

/**
 * Presentation data of the on-air overview frame, built from [WDOnAirOverviewFrameParams].
 */

data class WDOnAirFrameUiModel(
    val title: WDFrameText,
    val showTime: WDFrameText,
    val bubbleImage: WDFrameImage,
    val swooshImage : WDFrameImage,
    val showImage : WDFrameImage,
    val logoLive : WDFrameImage,
    val stationLogo: WDFrameImage,
    val backGroundImage: WDFrameImage,
    val colorBackground: String,
    val buttonPlayImage: WDFrameImage,
    val buttonStopImage: WDFrameImage,
    val contentUrl: String,
    val media: Media?,
)
