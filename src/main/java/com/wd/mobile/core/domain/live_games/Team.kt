/*
 * A domain team: a display name plus an optional badge URL.
 */
package com.wd.mobile.core.domain.live_games

data class Team(
    val name: String,
    val badgeUrl: String?,
)
