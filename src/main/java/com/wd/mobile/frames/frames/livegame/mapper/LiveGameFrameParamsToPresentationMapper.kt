package com.wd.mobile.frames.frames.livegame.mapper

import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToPresentation
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.tools.convertToWDFrameImage
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import com.wd.mobile.frames.frames.livegame.model.LiveGameFrameParams
import com.wd.mobile.frames.frames.livegame.model.LiveGameUiModel
import javax.inject.Inject

/**
 * Maps a live game frame's params to its UI model. The injected image loader is passed to every
 * image conversion.
 */
class LiveGameFrameParamsToPresentationMapper @Inject constructor(
    private val imageLoader: WDGlideImageLoader
) : BaseMapperToPresentation<LiveGameFrameParams, LiveGameUiModel> {

    /**
     * A missing team, home side or away side reaches the converters as null. contentUrl falls back
     * to an empty string when media or its URL is absent, while media itself stays nullable.
     */
    override fun mapToPresentation(toBeTransformed: LiveGameFrameParams): LiveGameUiModel {
        return LiveGameUiModel(
            homeTeamText = convertToWDFrameText(toBeTransformed.teams?.home?.name),
            awayTeamText = convertToWDFrameText(toBeTransformed.teams?.away?.name),
            tournamentText = convertToWDFrameText(toBeTransformed.tournament),
            homeTeamLogo = convertToWDFrameImage(toBeTransformed.teams?.home?.crest, imageLoader),
            awayTeamLogo = convertToWDFrameImage(toBeTransformed.teams?.away?.crest, imageLoader),
            buttonPlayImage = convertToWDFrameImage(toBeTransformed.buttonPlayImage, imageLoader),
            buttonStopImage = convertToWDFrameImage(toBeTransformed.buttonStopImage, imageLoader),
            isLive = toBeTransformed.isLive,
            liveText = convertToWDFrameText(toBeTransformed.liveText),
            timeText = convertToWDFrameText(toBeTransformed.time),
            channelLogo = convertToWDFrameImage(toBeTransformed.stationImage, imageLoader),
            contentUrl = toBeTransformed.media?.contentUrl ?: "",
            media = toBeTransformed.media
        )
    }

}
