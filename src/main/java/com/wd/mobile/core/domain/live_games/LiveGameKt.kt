/*
 * Maps network game and team DTOs into domain models and merges each game with station resources
 * and placeholder text. toLiveGame uses toTeam for both sides and builds the display strings while
 * mapping.
 */
@file:JvmName("LiveGameKt")

package com.wd.mobile.core.domain.live_games

import com.wd.mobile.core.data.model.LiveGameStationData
import com.wd.mobile.core.data.model.Placeholders
import com.wd.mobile.core.data.model.live_games.LiveGameDto
import com.wd.mobile.core.data.model.live_games.TeamDto
import com.wd.mobile.core.util.liveTime
import com.wd.mobile.core.util.toLocalDateTime

/**
 * Station data supplies the drawables, the title template and the full-screen placeholder. The
 * placeholders supply the minibar uri and the subtitle template.
 */
fun LiveGameDto.toLiveGame(
    data: LiveGameStationData,
    placeholders: Placeholders,
): LiveGame {
    // Parse both times once; they are used for the game and its duration subtitle.
    val startDateTime = startTime.toLocalDateTime()
    val endDateTime = endTime.toLocalDateTime()
    // Format arguments are positional: the subtitle template gets the start time and then the end
    // time, and the title template gets the home name and then the away name.
    return LiveGame(
        home = home.toTeam(),
        away = away.toTeam(),
        league = league,
        mediaUrl = mediaUrl,
        stationId = stationId,
        startTime = startDateTime,
        endDate = endDateTime,
        stationDrawable = data.stationDrawable,
        teamFallbackDrawable = data.teamFallbackDrawable,
        minibarPlaceholderUri = placeholders.minibarPlaceholderUri,
        showDuration =
            String.format(
                placeholders.showDurationSubtitle,
                startDateTime.liveTime(),
                endDateTime.liveTime(),
            ),
        titleTemplate = String.format(data.titleTemplate, home.name, away.name),
        fullScreenPlaceholder = data.fullScreenPresenterUri,
    )
}

/**
 * An empty badge URL becomes null, so consumers need only a null check to detect a missing badge.
 */
fun TeamDto.toTeam() =
    Team(
        name = name,
        badgeUrl = badgeUrl?.ifEmpty { null },
    )
