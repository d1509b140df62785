package com.wd.mobile.frames.frames.podcast.model

import com.wd.mobile.frames.common.tools.WDFrameParams
import com.wd.mobile.frames.frames.podcasts.episodeheader.EpisodeHeaderFrameMetaParams

/**
 * Params of the podcast card: title, info and cover, and the actions its taps run.
 */
class WDPodcastFrameParams(
    val meta: EpisodeHeaderFrameMetaParams?,
    val actions: List<WDPodcastActionFrameParams?>?
) : WDFrameParams()
