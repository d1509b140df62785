/*
 * Holds one live game ready for display: both teams, broadcast details, start and end times,
 * drawable resource ids and text that has already been formatted.
 */
package com.wd.mobile.core.domain.live_games

import android.net.Uri
import androidx.annotation.DrawableRes
import java.time.LocalDateTime

/**
 * The showDuration and titleTemplate fields hold finished strings, not templates.
 */
data class LiveGame(
    val home: Team,
    val away: Team,
    val league: String?,
    val mediaUrl: String?,
    val stationId: String?,
    val startTime: LocalDateTime,
    val endDate: LocalDateTime,
    @param:DrawableRes val stationDrawable: Int,
    @param:DrawableRes val teamFallbackDrawable: Int,
    val minibarPlaceholderUri: Uri,
    val showDuration: String,
    val titleTemplate: String,
    val fullScreenPlaceholder: String,
)
