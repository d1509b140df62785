/*
 * Turns the raw live-game frame parameters into the LiveGameUiModel that the view layer uses. Each
 * text passes through convertToWDFrameText. Each image passes through convertToWDFrameImage with
 * the injected Glide-backed loader, which is the only state the mapper holds.
 */
package com.wd.mobile.frames.frames.livegame.mapper

import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToPresentation
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.tools.convertToWDFrameImage
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import com.wd.mobile.frames.frames.livegame.model.LiveGameFrameParams
import com.wd.mobile.frames.frames.livegame.model.LiveGameUiModel
import javax.inject.Inject

class LiveGameFrameParamsToPresentationMapper @Inject constructor(
    private val imageLoader: WDGlideImageLoader
) : BaseMapperToPresentation<LiveGameFrameParams, LiveGameUiModel> {

    override fun mapToPresentation(toBeTransformed: LiveGameFrameParams): LiveGameUiModel {
        // Nothing is checked before it is mapped. Team names and crests are reached through safe
        // calls, so a missing teams object still gives non-null text and image values from the
        // nullable-receiver converters. contentUrl alone falls back to an empty string, and media
        // is passed on as is, even when null.
        return LiveGameUiModel(
            homeTeamText = toBeTransformed.teams?.home?.name.convertToWDFrameText(),
            awayTeamText = toBeTransformed.teams?.away?.name.convertToWDFrameText(),
            tournamentText = toBeTransformed.tournament.convertToWDFrameText(),
            homeTeamLogo = toBeTransformed.teams?.home?.crest.convertToWDFrameImage(imageLoader),
            awayTeamLogo = toBeTransformed.teams?.away?.crest.convertToWDFrameImage(imageLoader),
            buttonPlayImage = toBeTransformed.buttonPlayImage.convertToWDFrameImage(imageLoader),
            buttonStopImage = toBeTransformed.buttonStopImage.convertToWDFrameImage(imageLoader),
            isLive = toBeTransformed.isLive,
            liveText = toBeTransformed.liveText.convertToWDFrameText(),
            timeText = toBeTransformed.time.convertToWDFrameText(),
            channelLogo = toBeTransformed.stationImage.convertToWDFrameImage(imageLoader),
            contentUrl = toBeTransformed.media?.contentUrl ?: "",
            media = toBeTransformed.media
        )
    }

}
