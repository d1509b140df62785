/*
 * Holds the settings parsed for one live-game frame as a FrameParams subtype.
 */
package com.wd.mobile.frames.frames.livegame.model

import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.Media

/**
 * Every field except isLive is nullable. The presentation mapper never reads colorBackground,
 * buttonColorBackground, style or buttonStopText.
 */
class LiveGameFrameParams(
    val colorBackground: String?,
    val buttonColorBackground: String?,
    val style: String?,
    val stationImage: Image?,
    val buttonPlayImage: Image?,
    val buttonStopImage: Image?,
    val buttonStopText: Text?,
    val isLive: Boolean,
    val liveText: Text?,
    val time: Text?,
    val tournament: Text?,
    val teams: GameTeams?,
    val media: Media?
) : FrameParams()
