package com.wd.mobile.frames.frames.podcasts.episodeheader

import com.news.screens.models.base.FrameParams

/**
 * Frame params for the episode header
 */
class EpisodeHeaderFrameParams(
    val meta: EpisodeHeaderFrameMetaParams?
): FrameParams()
