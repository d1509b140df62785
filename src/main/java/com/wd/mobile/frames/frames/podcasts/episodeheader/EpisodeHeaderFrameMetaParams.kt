package com.wd.mobile.frames.frames.podcasts.episodeheader

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import java.io.Serializable

/**
 * Meta params for the episode header.
 */
class EpisodeHeaderFrameMetaParams(
    val id: String?,
    val title: Text?,
    val info: Text?,
    val cover: Image?
) : Serializable
