/*
 * Turns one show frame's parameters into a ShowUiModel for the podcast episode view. Every value
 * is read through the optional meta block, so missing data becomes an empty string, an empty text
 * or image, a white indicator, an Unknown media type or a zero radius rather than a failure. Each
 * image goes through the one shared loader. Because that loader keeps a queued corner radius for a
 * later load, the order in which images are converted here matters. The cover radius is converted
 * from dp to pixels for both the loader and the background drawable.
 */
package com.wd.mobile.frames.frames.podcasts.episodes.mapper

import android.content.Context
import android.graphics.Color
import com.news.screens.util.extensions.ContextExtension
import com.wd.mobile.core.domain.theatermetadata.entity.toGradient
import com.wd.mobile.core.ext.getDurationInMilliseconds
import com.wd.mobile.core.ext.getFormattedDuration
import com.wd.mobile.core.ext.getMediaType
import com.wd.mobile.core.model.WDMediaType
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.tools.convertToWDFrameImage
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.frames.home.model.toGradientDrawable
import com.wd.mobile.frames.frames.podcasts.episodes.WDShowFrameParams
import com.wd.mobile.frames.frames.podcasts.episodes.model.ShowUiModel
import javax.inject.Inject

/**
 * Holds one image loader for every call. The loader applies a queued corner radius to its next
 * load, so mapping queues the cover radius only when there is a thumbnail to load.
 */
class ShowFrameParamsToPresentationMapper @Inject constructor(
    private val imageLoader: WDGlideImageLoader,
    private val context: Context
) {

    /**
     * Each field is built on its own from meta. The duration text is formatted with the progress
     * template, so the template text and the duration text share one source. The indicator color
     * takes only the first entry of the button's gradient colors. Color.parseColor throws on a
     * supplied color string it cannot parse.
     */
    fun mapToPresentation(toBeTransformed: WDShowFrameParams): ShowUiModel {
        // This value is in dp and is used twice: for the thumbnail loader and for the cover
        // background's corners. It is 0 when meta or the field is missing, which gives square
        // corners.
        val coverCornerRadius = toBeTransformed.meta?.coverCornerRadius ?: 0
        // Converted before the loader gets the cover corner radius; falls back to the pause image.
        val stopButtonImage = toBeTransformed.meta?.toggleAudioButton?.stopImage?.convertToWDFrameImage(
            imageLoader
        ) ?: toBeTransformed.meta?.toggleAudioButton?.pauseImage?.convertToWDFrameImage(
            imageLoader
        ) ?: WDFrameImage.Empty
        // The radius queued below is taken by the loader's next load, which is the thumbnail's.
        return ShowUiModel(
            id = toBeTransformed.meta?.media?.id.orEmpty(),
            contentUrl = toBeTransformed.meta?.media?.contentUrl.orEmpty(),
            title = toBeTransformed.meta?.title.convertToWDFrameText(),
            progressTemplate = toBeTransformed.meta?.progressTemplate.convertToWDFrameText(),
            duration = toBeTransformed.meta?.media.getFormattedDuration(
                toBeTransformed.meta?.progressTemplate
            ).convertToWDFrameText(),
            durationInMilliseconds = toBeTransformed.meta?.media.getDurationInMilliseconds(),
            date = toBeTransformed.meta?.date.convertToWDFrameText(),
            description = toBeTransformed.meta?.info.convertToWDFrameText(),
            thumbnailImage = toBeTransformed.meta?.cover.convertToWDFrameImage(imageLoader).also {
                // Without a thumbnail to load, a queued radius would round whatever the shared
                // loader loads next, so none is queued.
                if (it is WDFrameImage.Success) imageLoader.setCornerRadius(ContextExtension.dpToPx(context, coverCornerRadius))
            },
            progressIndicatorTintColor = Color.parseColor(
                toBeTransformed.meta?.progressIndicatorTintColor ?: "#deadbeaf"
            ),
            progressIndicatorBackgroundColor = Color.parseColor(
                toBeTransformed.meta?.progressIndicatorBackgroundColor ?: "#deadbeaf"
            ),
            playButtonImage = toBeTransformed.meta?.toggleAudioButton?.playImage.convertToWDFrameImage(
                imageLoader
            ),
            stopButtonImage = stopButtonImage,
            indicatorColor = toBeTransformed.meta?.toggleAudioButton?.indicatorColor?.colors?.get(0)
                ?: "#FFFFFF",
            wdMediaType = toBeTransformed.meta?.media?.let { getMediaType(it) }
                ?: WDMediaType.Unknown,
            media = toBeTransformed.meta?.media,
            liveTagImage = toBeTransformed.meta?.liveTag?.convertToWDFrameImage(
                imageLoader
            ) ?: WDFrameImage.Empty,
            coverCornerRadius = toBeTransformed.meta?.coverCornerRadius ?: 0,
            coverBackground = toBeTransformed.meta?.coverBackground.toGradient()
                .toGradientDrawable()
                .apply {
                    // The size is set only when a cover exists. Its dp width and height become
                    // pixels, so the background fills the same box as the thumbnail. Without a
                    // cover the drawable is left unsized.
                    toBeTransformed.meta?.cover?.let { cover ->
                        setSize(
                            ContextExtension.dpToPx(context, cover.width),
                            ContextExtension.dpToPx(context, cover.height)
                        )
                    }
                }
                .apply {
                    // This uses the same pixel value that is queued on the loader, so the
                    // background corners match the rounded thumbnail drawn over it.
                    cornerRadius = ContextExtension.dpToPx(context, coverCornerRadius).toFloat()
                }
        )
    }
}
