package com.wd.mobile.frames.frames.podcasts.episodes

import com.news.screens.models.base.FrameParams
import com.wd.mobile.frames.frames.podcast.model.WDPodcastActionFrameParams

/**
 * Both fields may be null. The mapper substitutes empty or default values for them.
 */
class EpisodeFrameParams(
    val meta: EpisodeFrameMetaParams?,
    val actions: List<WDPodcastActionFrameParams>?
) : FrameParams()
