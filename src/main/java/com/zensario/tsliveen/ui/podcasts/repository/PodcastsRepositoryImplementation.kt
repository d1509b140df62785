/*
 * Serves podcast data to the app from a local media database that is filled from a remote podcasts
 * service. initialize() downloads the discovery groups, flattens them into podcast rows and
 * replaces the stored podcasts. The read methods then expose DAO flows or one-off lookups. Single
 * episodes can be fetched remotely and cached, and episode lists are paged from the DAO while a
 * remote mediator fills it. Remote failures are logged and turned into no change or a null result.
 */
package com.zensario.tsliveen.ui.podcasts.repository

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zensario.tsliveen.R
import com.wd.mobile.core.data.model.MediaPlaybackEntity
import com.wd.mobile.core.data.model.podcasts.EpisodesEntity
import com.wd.mobile.core.data.model.podcasts.PodcastsDiscovery
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity
import com.wd.mobile.core.domain.api.PodcastsService
import com.wd.mobile.core.domain.repository.podcasts.PodcastsRepository
import com.wd.mobile.core.ext.logDebug
import com.wd.mobile.player.media.data.EpisodesDao
import com.wd.mobile.player.media.data.MediaDatabase
import com.wd.mobile.player.media.data.PodcastsDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

private const val TAG = "PodcastsRepository"

class PodcastsRepositoryImplementation(
    private val context: Context,
    private val podcastsService: PodcastsService,
    private val db: MediaDatabase
) : PodcastsRepository {

    private val podcastsDao: PodcastsDao = db.podcasts()
    private val episodesDao: EpisodesDao = db.episodes()

    /**
     * Read once at construction; brands missing from this array never appear in discovery results.
     */
    private val brandIdsOrderList = context.resources.getStringArray(R.array.brand_ids_sort_order)

    override suspend fun initialize() {
        try {
            val discoveries = podcastsService.getPodcastsDiscovery()
            val podcasts: MutableList<PodcastsEntity> = mutableListOf()
            discoveries.forEach { discovery ->
                podcasts.addAll(discovery.toPodcasts())
            }
            // Runs only after every discovery converted, so a failed fetch leaves the previous
            // rows untouched.
            podcastsDao.clearAllAndInsert(podcasts)
        } catch (exception: Exception) {
            // An exception without a message is swallowed without any log line.
            exception.message?.let {
                logDebug(TAG, it)
            }
        }
    }

    override fun getPodcastsDiscovery(): Flow<List<PodcastsDiscovery>> {
        // Each new database emission restarts the grouping, cancelling any unfinished earlier one.
        return podcastsDao.getPodcasts().mapLatest {
            val groupedPodcasts = it.groupBy { podcast -> podcast.brandId }
            // Example: rows for brands A, B, C with sort order [C, A] yield the C group, then the
            // A group, and B is dropped.
            val discoveryList = groupedPodcasts.mapValues { (brandId, podcastsList) ->
                PodcastsDiscovery(brandId, podcastsList)
            }
            // Keep only brands present in the configured sort order, in that order
            brandIdsOrderList.mapNotNull { brandId ->
                discoveryList[brandId]
            }
        }
    }

    override fun getPodcasts(brandId: String): Flow<List<PodcastsEntity>> {
        return podcastsDao.getPodcastsByBrandId(brandId)
    }

    override suspend fun getPodcastById(podcastId: String): PodcastsEntity? {
        return podcastsDao.getPodcastsByPodcastId(podcastId)
    }

    override suspend fun getEpisodeById(episodeId: String): EpisodesEntity? {
        return episodesDao.getEpisodeById(episodeId)
    }

    override suspend fun fetchEpisodeById(
        podcastId: String,
        episodeId: String
    ): EpisodesEntity? {
        try {
            // The episode is returned only after the insert succeeds; any failure, fetch or
            // insert, yields null.
            val episode = podcastsService.getEpisode(podcastId, episodeId).episode.toEpisode(podcastId)
            episodesDao.insert(episode)
            return episode
        } catch (exception: Exception) {
            exception.message?.let {
                logDebug(TAG, it)
            }
            return null
        }
    }

    override suspend fun getEpisodeProgress(episodeUrl: String): MediaPlaybackEntity? {
        return episodesDao.getEpisodeProgress(episodeUrl)
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun getPodcastEpisodes(podcastId: String): Flow<PagingData<EpisodesEntity>> {
        // Pages of PAGE_SIZE items are read from the DAO, while the mediator loads remote pages
        // into the database.
        return Pager(
            config = PagingConfig(PAGE_SIZE),
            remoteMediator = EpisodesRemoteMediator(podcastId, db, podcastsService)
        ) {
            // The factory is called again for every new paging source, such as after the stored
            // episodes are invalidated.
            episodesDao.pagedEpisodes(podcastId)
        }.flow
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
