/*
 * Wraps a single PodcastEpisodesDto under an episode field and adds nothing else.
 */
package com.wd.mobile.core.data.model.podcasts

data class EpisodeDto(
    val episode: PodcastEpisodesDto,
)
