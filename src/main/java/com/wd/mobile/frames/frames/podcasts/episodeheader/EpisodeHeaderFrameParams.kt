package com.wd.mobile.frames.frames.podcasts.episodeheader

import com.wd.mobile.frames.common.tools.WDFrameParams

/**
 * Frame params for the episode header
 */
class EpisodeHeaderFrameParams(
    val meta: EpisodeHeaderFrameMetaParams?
): WDFrameParams()
