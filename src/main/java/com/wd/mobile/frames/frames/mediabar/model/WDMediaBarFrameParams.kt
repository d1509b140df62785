package com.wd.mobile.frames.frames.mediabar.model

import com.wd.mobile.frames.common.tools.WDFrameParams

/**
 * Params of the WDMediaBar frame: the progress bar's meta.
 */
class WDMediaBarFrameParams(
    val meta: WDMediaBarMetaParams?
) : WDFrameParams()
