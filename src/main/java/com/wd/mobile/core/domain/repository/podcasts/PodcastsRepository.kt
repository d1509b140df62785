/*
 * Declares podcast data access: podcast lists and discovery items arrive as flows, one podcast's
 * episodes as paged data, and single lookups as suspending calls with nullable results.
 */
package com.wd.mobile.core.domain.repository.podcasts

import com.wd.mobile.core.data.model.MediaPlaybackEntity
import com.wd.mobile.core.data.model.podcasts.EpisodesEntity
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity
import kotlinx.coroutines.flow.Flow

interface PodcastsRepository {
    fun getPodcasts(brandId: String): Flow<List<PodcastsEntity>>
    fun getPodcastsDiscovery(): Flow<List<com.wd.mobile.core.data.model.podcasts.PodcastsDiscovery>>
    suspend fun getPodcastById(podcastId: String): PodcastsEntity?
    fun getPodcastEpisodes(podcastId: String): Flow<androidx.paging.PagingData<EpisodesEntity>>
    /**
     * Takes podcast and episode ids, whereas getEpisodeById takes only the episode id.
     */
    suspend fun fetchEpisodeById(podcastId: String,episodeId: String): EpisodesEntity?
    suspend fun getEpisodeById(episodeId: String): EpisodesEntity?
    suspend fun initialize()
    suspend fun getEpisodeProgress(episodeUrl: String): MediaPlaybackEntity?
}
