/*
 * Immutable data holder for brand, podcast and episode fields; equals, hashCode and copy are
 * generated from all eight properties.
 */
package com.zensario.tsliveen.ui.podcasts.episodes.details

data class EpisodeDetailsUiModel(
    val brandTitle: String,
    val podcastTitle: String,
    val imageUrl: String,
    val episodeTitle: String,
    val episodeDate: String,
    val episodeDescription: String,
    val episodeMediaUrl: String,
    val episodeDuration: Long
)
