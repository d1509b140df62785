/*
 * Holds a team's name and a badge image URL that may be null.
 */
package com.wd.mobile.core.data.model.live_games

data class TeamDto(
    val name: String,
    val badgeUrl: String?
)
