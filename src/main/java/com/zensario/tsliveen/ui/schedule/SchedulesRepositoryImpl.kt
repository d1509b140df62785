/*
 * Loads a station's schedule from the remote service and turns each entry into a ScheduleItem that
 * carries either the live stream URL or a recorded stream URL with a saved playback position.
 * Callers pick a station through selectStation, which writes its id into a state flow.
 * schedulesFlow maps that id through flatMapLatest, so a new id cancels any load still running.
 * Successful lists are kept in memory by station id until clearCache runs, so choosing a cached
 * station again emits without a network call.
 */
package com.zensario.tsliveen.ui.schedule

import com.wd.mobile.core.domain.api.SchedulesService
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.domain.common.Result
import com.wd.mobile.core.domain.common.errors.DataError
import com.wd.mobile.core.domain.schedules.ScheduleItem
import com.wd.mobile.core.domain.schedules.SchedulesRepository
import com.wd.mobile.core.domain.schedules.toScheduleItem
import com.wd.mobile.core.util.toLocalDateTime
import com.wd.mobile.player.media.data.MediaDatabase
import com.wd.mobile.core.data.model.MediaPlaybackEntity

import java.net.SocketTimeoutException
import java.time.LocalDateTime

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class SchedulesRepositoryImpl @Inject constructor(
    private val schedulesService: SchedulesService,
    db: MediaDatabase,
    private val placeholderManager: PlaceholderManager,
    private val externalScope: CoroutineScope
) : SchedulesRepository {
    private val mediaPlaybackDao = db.mediaPlaybackDao()
    /**
     * An empty string means no station is selected. selectStation also sets it briefly, because a
     * StateFlow does not re-emit a value equal to its current one.
     */
    private val currentQuery = MutableStateFlow("")
    /**
     * Only successful results are stored, so a station whose load failed is fetched again the next
     * time it is selected.
     */
    private val cache = mutableMapOf<String, List<ScheduleItem>>()

    @OptIn(ExperimentalCoroutinesApi::class)
    override val schedulesFlow: Flow<Result<List<ScheduleItem>, DataError.Network>> = currentQuery
        .flatMapLatest { query ->
            if (query.isEmpty()) {
                flow { emit(Result.Loading) }
            } else {
                flow {
                    // A cache hit emits one Success with no Loading before it, then ends the flow.
                    if (cache.containsKey(query)) {
                        emit(Result.Success(cache[query]!!))
                        return@flow
                    }
                    emit(Result.Loading)
                    when (val result = getSchedulesList(query)) {
                        is Result.Error -> emit(Result.Error(result.error))
                        is Result.Success -> {
                            emit(Result.Success(result.data))
                            cache[query] = result.data
                        }

                        Result.Loading -> emit(Result.Loading)
                    }
                }
            }
        }

    private suspend fun getSchedulesList(stationId: String): Result<List<ScheduleItem>, DataError.Network> =
        try {
            val schedules = schedulesService.getSchedulesList(stationId)
            val placeholders = placeholderManager.get(stationId)
            val now = LocalDateTime.now()
            val mappedList = schedules.scheduleList.map { schedule ->
                val start = schedule.startTime.toLocalDateTime()
                val end = schedule.endTime.toLocalDateTime()
                val url: String? 
                val resumePosition: Long?
                
                if (now.isAfter(start) && now.isBefore(end)) {
                    url = schedules.liveStream
                    resumePosition = null
                } else {
                    val streamUrl = schedule.streamUrl
                    // An entry with no recording gets an empty URL. A recording with no saved
                    // playback row resumes from 0.
                    if (streamUrl.isNullOrEmpty()) {
                        url = ""
                        resumePosition = null
                    } else {
                        url = streamUrl
                        resumePosition = mediaPlaybackDao.get(streamUrl)?.position ?: 0L
                    }
                }
                schedule.toScheduleItem(
                    stationId,
                    url,
                    placeholders,
                    resumePosition
                )
            }
            Result.Success(mappedList.sortedBy { it.startTime })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Status codes not listed map to UNKNOWN; for example, 502 gives UNKNOWN.
            val error = when (e) {
                is HttpException -> when (e.code()) {
                    403 -> DataError.Network.FORBIDDEN
                    404 -> DataError.Network.NOT_FOUND
                    408 -> DataError.Network.REQUEST_TIMEOUT
                    500 -> DataError.Network.SERVER_ERROR
                    else -> DataError.Network.UNKNOWN
                }

                is SocketTimeoutException -> DataError.Network.REQUEST_TIMEOUT
                else -> DataError.Network.UNKNOWN
            }
            Result.Error(error)
        }

    override fun selectStation(stationId: String) {
        if (currentQuery.value == stationId) {
            // Briefly clear the query so the same station is emitted again and reloaded.
            externalScope.launch {
                currentQuery.value = ""
                delay(500)
                currentQuery.value = stationId
            }
        } else {
            currentQuery.value = stationId
        }
    }

    /**
     * Clearing does not re-run the current flow. New data is fetched only after the next
     * selectStation call.
     */
    override fun clearCache() = cache.clear()

    /**
     * Reads from the same DAO that supplies the resume positions in getSchedulesList.
     */
    override suspend fun getScheduleProgress(scheduleId: String): MediaPlaybackEntity? {
        return mediaPlaybackDao.get(scheduleId)
    }
}
