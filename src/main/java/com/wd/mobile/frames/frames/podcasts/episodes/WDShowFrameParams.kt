package com.wd.mobile.frames.frames.podcasts.episodes

import com.wd.mobile.frames.common.tools.WDFrameParams

/**
 * Params of the WDShow frame: the episode meta the show row maps to its UI model.
 */
class WDShowFrameParams(
    val meta: EpisodeFrameMetaParams?
) : WDFrameParams()
