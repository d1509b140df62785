/*
 * Holds display-ready podcast values. navigationTapActions is non-null, though it may be empty.
 */
package com.wd.mobile.frames.frames.podcast.model

import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.model.WDNavigationTapAction

class PodcastUiModel(
    val title: WDFrameText,
    val info: WDFrameText,
    val cover: WDFrameImage,
    val navigationTapActions: List<WDNavigationTapAction>
)
