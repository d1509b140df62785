/*
 * Bundles everything one podcast episode entry needs into a single immutable value: its text
 * fields, images, colours, duration, media and tap actions.
 */
package com.wd.mobile.frames.frames.podcasts.episodes.model

import androidx.annotation.ColorInt
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.frames.common.model.MediaType
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.model.WDNavigationTapAction
import com.wd.mobile.frames.frames.podcasts.episodes.CoverBackground
import com.news.screens.models.Image

data class EpisodesUiModel(
    val id: String,
    val contentUrl: String,
    val title: WDFrameText,
    val time: WDFrameText,
    val duration: WDFrameText,
    val date: WDFrameText,
    val description: WDFrameText,
    val durationInMilliseconds: Long,
    @ColorInt val progressIndicatorTintColor: Int,
    @ColorInt val progressIndicatorBackgroundColor: Int,
    val thumbnailImage: WDFrameImage,
    val playButtonImage: WDFrameImage,
    val stopButtonImage: WDFrameImage,
    val mediaType: MediaType,
    val media: Media?,
    val liveTag: Image?,
    val liveTagImage: WDFrameImage,
    val coverCornerRadius: Int,
    val navigationTapActions: List<WDNavigationTapAction>,
    val coverBackground: CoverBackground?,
)
