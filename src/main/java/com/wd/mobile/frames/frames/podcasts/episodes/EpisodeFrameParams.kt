/*
 * Holds a podcast episode frame's optional meta and optional list of podcast action params.
 */
package com.wd.mobile.frames.frames.podcasts.episodes

import com.wd.mobile.frames.common.tools.WDFrameParams
import com.wd.mobile.frames.frames.podcast.model.WDPodcastActionFrameParams

class EpisodeFrameParams(
    val meta: EpisodeFrameMetaParams?,
    val actions: List<WDPodcastActionFrameParams>?
) : WDFrameParams()
