/*
 * Carries the display-ready values of a live-game frame, filled by
 * LiveGameFrameParamsToPresentationMapper.
 */
package com.wd.mobile.frames.frames.livegame.model

import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText

/**
 * Only media stays nullable. contentUrl repeats the media URL as a non-null string and is empty
 * when there is none. As a data class, it compares by value.
 */
data class LiveGameUiModel(
    val homeTeamText: WDFrameText,
    val awayTeamText: WDFrameText,
    val tournamentText: WDFrameText,
    val homeTeamLogo: WDFrameImage,
    val awayTeamLogo: WDFrameImage,
    val buttonPlayImage: WDFrameImage,
    val buttonStopImage: WDFrameImage,
    val isLive: Boolean,
    val liveText: WDFrameText,
    val timeText: WDFrameText,
    val channelLogo: WDFrameImage,
    val contentUrl: String,
    val media: Media?
)
