package com.wd.mobile.frames.frames.livegame.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.frames.common.model.AudioButton
import com.wd.mobile.frames.common.tools.WDFrameParams

/**
 * Params of the WDLiveGame card: teams, tournament, kick-off time, the live tag and the game's
 * stream, played through the media service connection.
 */
class WDLiveGameFrameParams(
    val time: Text?,
    val tournament: Text?,
    val teams: GameTeams?,
    val isLive: Boolean,
    val toggleAudioButton: AudioButton?,
    val liveTag: Image?,
    val stationImage: Image?,
    val media: WDMedia?
) : WDFrameParams()
