/*
 * Turns episode header frame params into the UI model the header shows, using the injected Glide
 * image loader for the cover. When meta is null every field falls back: the id becomes an empty
 * string, and the title, description and image come from the conversion helpers called on null.
 */
package com.wd.mobile.frames.frames.podcasts.episodeheader.mapper

import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToPresentation
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.tools.convertToWDFrameImage
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import com.wd.mobile.frames.frames.podcasts.episodeheader.EpisodeHeaderFrameParams
import com.wd.mobile.frames.frames.podcasts.episodeheader.model.EpisodesHeaderUiModel

import javax.inject.Inject

class EpisodeHeaderFrameParamsToPresentationMapper @Inject constructor(
    private val imageLoader: WDGlideImageLoader
) : BaseMapperToPresentation<EpisodeHeaderFrameParams, EpisodesHeaderUiModel> {
    override fun mapToPresentation(toBeTransformed: EpisodeHeaderFrameParams): EpisodesHeaderUiModel {
        val meta = toBeTransformed.meta

        return EpisodesHeaderUiModel(
            id = meta?.id ?: "",
            title = meta?.title.convertToWDFrameText(),
            description = meta?.info.convertToWDFrameText(),
            thumbnailImage = meta?.cover.convertToWDFrameImage(imageLoader)
        )
    }
}
