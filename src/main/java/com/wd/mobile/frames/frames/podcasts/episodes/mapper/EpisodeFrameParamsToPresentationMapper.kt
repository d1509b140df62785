package com.wd.mobile.frames.frames.podcasts.episodes.mapper

import android.graphics.Color

import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToPresentation
import com.wd.mobile.frames.common.model.MediaType
import com.wd.mobile.frames.common.model.WDNavigationTapAction
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.tools.convertToWDFrameImage
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeFrameParams
import com.wd.mobile.frames.frames.podcasts.episodes.model.EpisodesUiModel

import javax.inject.Inject

class EpisodeFrameParamsToPresentationMapper @Inject constructor(
    private val imageLoader: WDGlideImageLoader
) : BaseMapperToPresentation<EpisodeFrameParams, EpisodesUiModel> {

    /**
     * A null meta maps to empty id and metatype, MediaType.Empty, a zero corner radius and the
     * fallback colors. Null actions map to an empty list.
     */
    override fun mapToPresentation(toBeTransformed: EpisodeFrameParams): EpisodesUiModel {
        val meta = toBeTransformed.meta
        // Color.parseColor throws IllegalArgumentException on a malformed string, so supplied
        // colors must be #RRGGBB or #AARRGGBB. The fallback applies only when the value is null,
        // not when it is invalid.
        return EpisodesUiModel(
            id = meta?.media?.id ?: "",
            metatype = meta?.media?.contentUrl ?: "",
            title = meta?.title.convertToWDFrameText(),
            progressTemplate = meta?.progressTemplate.convertToWDFrameText(),
            formattedDuration = meta?.media.getFormattedDuration(),
            durationMs = meta?.media.getDurationInMilliseconds(),
            date = meta?.date.convertToWDFrameText(),
            info = meta?.info.convertToWDFrameText(),
            cornerImage = meta?.cover.convertToWDFrameImage(imageLoader),
            progressIndicatorTintColor = Color.parseColor(
                meta?.progressIndicatorTintColor ?: "#deadbeaf"
            ),
            progressIndicatorBackgroundColor = Color.parseColor(
                meta?.progressIndicatorBackgroundColor ?: "#deadbeaf"
            ),
            buttonPlayImage = meta?.buttonPlayImage.convertToWDFrameImage(imageLoader),
            buttonStopImage = meta?.buttonStopImage.convertToWDFrameImage(imageLoader),
            mediaType = meta?.media?.getMediaType() ?: MediaType.Empty,
            media = meta?.media,
            liveTag = meta?.liveTag,
            liveTagImage = meta?.liveTag?.imageUrl.convertToWDFrameImage(imageLoader),
            coverCornerRadius = meta?.coverCornerRadius ?: 0,
            // Only tap-triggered navigation actions with both theater and screen ids are kept
            actions = toBeTransformed.actions?.mapNotNull { actionParam ->
                val metadata = actionParam?.metadata
                val theaterID = metadata?.theaterID
                val screenID = metadata?.screenID
                // A null entry, a missing id, or any other type or trigger drops only that entry.
                // The rest of the list is still mapped.
                if (theaterID != null && screenID != null &&
                    actionParam?.type == "navigation" && actionParam.trigger == "tap"
                ) {
                    WDNavigationTapAction(theaterID, screenID)
                } else {
                    null
                }
            } ?: listOf(),
            coverBackgroundStyle = meta?.coverBackground
        )
    }
}
