/*
 * Holds the resolved values the media bar draws: button images, two packed ARGB color ints,
 * formatted duration text, the content URL and the raw media for playback.
 */
package com.wd.mobile.frames.frames.mediabar.model

import androidx.annotation.ColorInt
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText

class MediaBarUIModel(
  val id: String,
  val stopButtonImage: WDFrameImage,
  val playButtonImage: WDFrameImage,
  @ColorInt val progressIndicatorTintColor: Int,
  @ColorInt val progressIndicatorBackgroundColor: Int,
  val duration: WDFrameText,
  val contentUrl: String,
  val durationInMilliseconds: Long,
  val media: WDMedia?
)
