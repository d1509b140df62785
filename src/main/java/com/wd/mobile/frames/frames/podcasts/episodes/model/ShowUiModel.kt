/*
 * Holds the values one show row needs to bind: texts and images already converted, colors parsed
 * to ints, and the raw media kept for playback.
 */
package com.wd.mobile.frames.frames.podcasts.episodes.model

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.core.model.WDMediaType
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText

/**
 * id and contentUrl are empty rather than null when media is missing. coverCornerRadius stays in
 * dp, while coverBackground already carries the pixel radius.
 */
class ShowUiModel(
    val id: String,
    val contentUrl: String,
    val title: WDFrameText,
    val progressTemplate: WDFrameText,
    val duration: WDFrameText,
    val date: WDFrameText,
    val description: WDFrameText,
    val durationInMilliseconds: Long,
    @ColorInt val progressIndicatorTintColor: Int,
    @ColorInt val progressIndicatorBackgroundColor: Int,
    val thumbnailImage: WDFrameImage,
    val playButtonImage: WDFrameImage,
    val stopButtonImage: WDFrameImage,
    val indicatorColor: String,
    val wdMediaType: WDMediaType,
    val media: WDMedia?,
    val liveTagImage: WDFrameImage,
    val coverCornerRadius: Int,
    val coverBackground: GradientDrawable
)
