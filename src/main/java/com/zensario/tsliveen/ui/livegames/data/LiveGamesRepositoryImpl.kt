/*
 * Fetches a station's live games and turns them into domain games, keeping only those whose
 * station has live game data in the placeholder manager and that have not yet ended. Results are
 * sorted by start time and wrapped in a Result, while cancellation is rethrown.
 */
package com.zensario.tsliveen.ui.livegames.data

import com.wd.mobile.core.data.model.LiveGameStationData
import com.wd.mobile.core.domain.api.LiveGamesService
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.domain.live_games.LiveGame
import com.wd.mobile.core.domain.live_games.LiveGamesRepository
import com.wd.mobile.core.domain.live_games.toLiveGame
import java.time.LocalDateTime
import kotlin.coroutines.cancellation.CancellationException

class LiveGamesRepositoryImpl(
    private val api: LiveGamesService,
    private val placeholderManager: PlaceholderManager
) : LiveGamesRepository {
    override suspend fun getLiveGames(stationId: String): Result<List<LiveGame>> = try {
        val liveGames = api.getLiveGames(stationId)
        // Taken once, so every game is compared against the same instant.
        val now = LocalDateTime.now()
        val result = liveGames.mapNotNull {
            // Games with no station id are dropped.
            val gameStationId = it.stationId ?: return@mapNotNull null
            val provider: LiveGameStationData? = placeholderManager.get(gameStationId).liveGames
            provider?.let { data -> it.toLiveGame(data, placeholderManager.get(gameStationId)) }
        }.sortedBy { it.startTime }
            .filter { it.endDate.isAfter(now) }
        Result.success(result)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception from the fetch or the mapping is returned as a failure instead of thrown.
        Result.failure(e)
    }
}
