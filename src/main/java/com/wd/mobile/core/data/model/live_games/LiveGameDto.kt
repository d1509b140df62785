/*
 * Describes one live game: two teams, an optional league, media URL and station, and start and end
 * times kept as unparsed strings.
 */
package com.wd.mobile.core.data.model.live_games

data class LiveGameDto(
    val home: TeamDto,
    val away: TeamDto,
    val league: String?,
    val mediaUrl: String?,
    val stationId: String?,
    val startTime: String,
    val endTime: String
)
