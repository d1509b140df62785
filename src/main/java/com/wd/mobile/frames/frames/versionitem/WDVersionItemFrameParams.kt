package com.wd.mobile.frames.frames.versionitem

import com.news.screens.models.styles.Text
import com.wd.mobile.frames.common.tools.WDFrameParams

/*
 * This data class represents the parameters for the WDVersionItem frame.
 */
data class WDVersionItemFrameParams(
    val body: Text
) : WDFrameParams()
