/*
 * Holds everything the audio show view needs, already resolved: texts and images as frame
 * wrappers, colors as parsed Int values, and the button background as a ready Drawable. The mapper
 * always fills actions with a list, though the type allows null. media stays nullable.
 */
package com.wd.mobile.frames.frames.audioshow.model

import android.graphics.drawable.Drawable

import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.frames.common.model.MediaType
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.model.WDNavigationTapAction

data class AudioShowUiModel(
    val contentUrl: String,
    val title: WDFrameText,
    val time: WDFrameText,
    val description: WDFrameText,
    val frameStyle: String,
    val expandDividerColor: Int,
    val defaultDividerColor: Int,
    val defaultCellBackgroundColor: Int,
    val selectedCellBackgroundColor: Int,
    val listenLiveIndicator: WDFrameText,
    val thumbnailImage: WDFrameImage,
    val playerButtonFrameBackground: Drawable,
    val playButtonImage: WDFrameImage,
    val playButtonText: WDFrameText,
    val stopButtonImage: WDFrameImage,
    val stopButtonText: WDFrameText,
    val mediaType: MediaType,
    val media: Media?,
    val actions: List<WDNavigationTapAction>?
)
