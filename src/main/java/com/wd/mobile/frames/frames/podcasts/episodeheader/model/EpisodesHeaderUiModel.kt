/*
 * Holds what the episode header shows: an id plus converted title, description and thumbnail
 * image.
 */
package com.wd.mobile.frames.frames.podcasts.episodeheader.model

import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText

data class EpisodesHeaderUiModel(
    val id: String,
    val title: WDFrameText,
    val description: WDFrameText,
    val thumbnailImage: WDFrameImage
)
