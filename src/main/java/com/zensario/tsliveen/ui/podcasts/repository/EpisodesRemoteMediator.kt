package com.zensario.tsliveen.ui.podcasts.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.wd.mobile.core.data.model.podcasts.EpisodesEntity
import com.wd.mobile.core.data.model.podcasts.EpisodesRemoteKeys
import com.wd.mobile.core.domain.api.PodcastsService
import com.wd.mobile.player.media.data.EpisodesDao
import com.wd.mobile.player.media.data.MediaDatabase
import com.wd.mobile.player.media.data.RemoteKeysDao
import retrofit2.HttpException
import java.io.IOException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Pages one podcast's episodes into Room. query is used as the podcast id for both keys and
 * episodes.
 */
@ExperimentalPagingApi
class EpisodesRemoteMediator(
    val query: String,
    private val db: MediaDatabase,
    private val service: PodcastsService,
) : RemoteMediator<Int, EpisodesEntity>() {

    val episodesDao: EpisodesDao = db.episodes()
    val remoteKeyDao: RemoteKeysDao = db.episodesRemoteKeys()

    override suspend fun initialize(): InitializeAction {
        val currentTime = LocalDateTime.now()

        val remoteKeys = remoteKeyDao.remoteKeyById(query)

        if (remoteKeys != null) {
            // lastUpdated is stored in epoch seconds. Both it and currentTime use the system zone,
            // so the comparison is consistent.
            val lastUpdated = LocalDateTime.ofInstant(
                Instant.ofEpochSecond(remoteKeys.lastUpdated),
                ZoneId.systemDefault(),
            )
            // Refresh the episodes from the network once the cached data is more than 15 minutes old.
            return if (currentTime <= lastUpdated.plusMinutes(15)) {
                // Cached data is up-to-date, so there is no need to re-fetch
                // from the network.
                InitializeAction.SKIP_INITIAL_REFRESH
            } else {
                // Need to refresh cached data from network; returning
                // LAUNCH_INITIAL_REFRESH here will also block RemoteMediator's
                // APPEND and PREPEND from running until REFRESH succeeds.
                InitializeAction.LAUNCH_INITIAL_REFRESH
            }
        } else {
            // No stored key means this query was never loaded.
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, EpisodesEntity>,
    ): MediatorResult {
        return try {
            val loadKey = when (loadType) {
                LoadType.REFRESH -> null
                // Prepending is never needed, because a refresh always loads the first
                // page of data from the network.
                LoadType.PREPEND -> return MediatorResult.Success(
                    endOfPaginationReached = true,
                )

                // Without a stored next page there are no more items to append.
                LoadType.APPEND -> {
                    val remoteKey = db.withTransaction {
                        remoteKeyDao.remoteKeyById(query)
                    }

                    // A null nextPage was stored when the previous load reached the end.
                    remoteKey?.nextPage
                        ?: return MediatorResult.Success(
                            endOfPaginationReached = true,
                        )
                }
            }

            val page = loadKey ?: INITIAL_PAGE
            val response = service.getEpisodesList(query, page)

            // Rounds the page count up. For example, 45 episodes with a page size of 20 gives 2
            // full pages plus a remainder of 5, so 3 pages.
            val pageCount = response.episodeCount / state.config.pageSize
            val totalPages = if (response.episodeCount % state.config.pageSize == 0) {
                pageCount
            } else {
                pageCount + 1
            }
            // Pages start at 1, so reaching totalPages means the last page was just loaded. An
            // empty list also ends paging, which covers an episode count of 0.
            val endOfPaginationReached = response.episodes.isEmpty() || page == totalPages
            val nextKey = if (endOfPaginationReached) {
                null
            } else {
                page + 1
            }

            val remoteKeys: EpisodesRemoteKeys = EpisodesRemoteKeys(
                podcastId = query,
                nextPage = nextKey,
                lastUpdated = Instant.now().epochSecond,
            )

            // Deleting the old rows and inserting the new ones in one transaction means readers
            // never see a half-replaced list for this podcast.
            db.withTransaction {
                // Replace our previous data with the newly fetched list
                if (loadType == LoadType.REFRESH) {
                    remoteKeyDao.deleteById(query)
                    episodesDao.deleteEpisodesByPodcastId(query)
                }
                remoteKeyDao.insert(remoteKeys)

                episodesDao.insertAll(response.episodes.map { it.toEpisode(query) })
            }
            MediatorResult.Success(
                endOfPaginationReached = endOfPaginationReached,
            )
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            // A 400 response ends pagination instead of surfacing an error.
            if (e.code() == 400) {
                MediatorResult.Success(endOfPaginationReached = true)
            } else {
                MediatorResult.Error(e)
            }
        }
    }

    companion object {
        const val INITIAL_PAGE = 1
    }
}
