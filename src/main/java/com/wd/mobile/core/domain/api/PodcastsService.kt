/*
 * Retrofit endpoints for podcasts: the discovery list, a paged episode list, and one episode
 * addressed by podcast and episode ids.
 */
package com.wd.mobile.core.domain.api

import com.wd.mobile.core.data.model.podcasts.EpisodeDto
import com.wd.mobile.core.data.model.podcasts.PodcastEpisodesListDto
import com.wd.mobile.core.data.model.podcasts.PodcastsDiscoveryDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PodcastsService {

    @GET("podcasts")
    suspend fun getPodcastsDiscovery(): List<PodcastsDiscoveryDto>

    /**
     * Pages through episodes: page picks the page and loadSize goes out as perPage, defaulting to
     * ten items when a caller omits it.
     */
    @GET("podcast/{podcastId}/episodes")
    suspend fun getEpisodesList(
        @Path("podcastId")
        podcastId: String,
        @Query("page")
        page: Int,
        @Query("perPage")
        loadSize: Int = 10
    ): PodcastEpisodesListDto

    @GET("podcast/{podcastId}/episodes/{episodeId}")
    suspend fun getEpisode(
        @Path("podcastId")
        podcastId: String,
        @Path("episodeId")
        episodeId: String
    ): EpisodeDto

}
