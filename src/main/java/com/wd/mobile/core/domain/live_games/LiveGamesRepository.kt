/*
 * Supplies one station's live games, with success or failure wrapped in Result.
 */
package com.wd.mobile.core.domain.live_games

interface LiveGamesRepository {
    suspend fun getLiveGames(stationId: String): Result<List<LiveGame>>
}
