/*
 * Builds the media bar's UI model from its frame params, reading every value through the optional
 * meta block. When meta or media is absent, id and contentUrl become empty strings and media stays
 * null. Button images are resolved through the injected Glide loader. The duration text and the
 * millisecond duration both come from the same nullable media, so they describe the same clip.
 */
package com.wd.mobile.frames.frames.mediabar.mapper

import android.graphics.Color
import com.wd.mobile.core.ext.getDurationInMilliseconds
import com.wd.mobile.core.ext.getFormattedDuration
import com.wd.mobile.core.ext.parseColorOrDefault
import com.wd.mobile.frames.common.model.toWDFrameImage
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import com.wd.mobile.frames.frames.mediabar.model.MediaBarUIModel
import com.wd.mobile.frames.frames.mediabar.model.WDMediaBarFrameParams
import javax.inject.Inject

class MediaBarFrameParamsToUiModelMapper @Inject constructor(
    private val imageLoader: WDGlideImageLoader
) {
  fun map(mediaBarFrameParams: WDMediaBarFrameParams): MediaBarUIModel {
    return MediaBarUIModel(
        id = mediaBarFrameParams.meta?.media?.id.orEmpty(),
        stopButtonImage = mediaBarFrameParams.meta?.toggleAudioButton?.pauseImage.toWDFrameImage(imageLoader),
        playButtonImage = mediaBarFrameParams.meta?.toggleAudioButton?.playImage.toWDFrameImage(imageLoader),
        progressIndicatorTintColor = parseColorOrDefault(
            mediaBarFrameParams.meta?.progressIndicatorTintColor,
            Color.parseColor("#d9d9d9")
        ),
        progressIndicatorBackgroundColor = parseColorOrDefault(
            mediaBarFrameParams.meta?.progressIndicatorBackgroundColor,
            Color.parseColor("#8655eb")
        ),
        duration = mediaBarFrameParams.meta?.media.getFormattedDuration(
            mediaBarFrameParams.meta?.progressTemplate
        ).convertToWDFrameText(),
        contentUrl = mediaBarFrameParams.meta?.media?.contentUrl.orEmpty(),
        durationInMilliseconds = mediaBarFrameParams.meta?.media.getDurationInMilliseconds(),
        media = mediaBarFrameParams.meta?.media
    )
  }
}
