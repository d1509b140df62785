/*
 * Holds an episode count beside the list of PodcastEpisodesDto values it came with.
 */
package com.wd.mobile.core.data.model.podcasts

data class PodcastEpisodesListDto(
    val episodeCount: Int,
    val episodes: List<PodcastEpisodesDto>
)
