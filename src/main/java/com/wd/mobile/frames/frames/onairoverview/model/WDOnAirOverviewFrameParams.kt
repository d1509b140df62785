package com.wd.mobile.frames.frames.onairoverview.model

import com.news.screens.models.Image
import com.wd.mobile.frames.common.tools.WDFrameParams
import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.Media

/**
 * Params of the on-air overview frame; every property may be missing.
 */

data class WDOnAirOverviewFrameParams(
    val title : Text?,
    val showTime : Text?,
    val colorBackground: String?,
    val stationLogo : Image?,
    val showImage : Image?,
    val swooshImage : Image?,
    val bubbleImage : Image?,
    val imageLogoLive : Image?,
    val buttonPlayImage : Image?,
    val buttonStopImage : Image?,
    val backgroundImage : Image?,
    val media: Media?
) : WDFrameParams()
