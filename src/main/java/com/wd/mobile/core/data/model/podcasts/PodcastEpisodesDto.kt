/*
 * Turns one episode as received into an EpisodesEntity under the given podcast id, flattening the
 * stream's URL and duration into its columns.
 */
package com.wd.mobile.core.data.model.podcasts

import com.wd.mobile.core.util.toLocalDateTime
import java.time.Duration

data class PodcastEpisodesDto(
    val id: String,
    val imageUrl: String,
    val title: String,
    val description: String,
    val date: String,
    val stream: StreamDto,
) {
    fun toEpisode(
        podcastId: String,
    ) = EpisodesEntity(
        id = id,
        podcastId = podcastId,
        imageUrl = imageUrl,
        title = title,
        date = date.toLocalDateTime(),
        description = description,
        url = stream.url,
        duration = Duration.parse(stream.duration).toMillis()
    )
}
