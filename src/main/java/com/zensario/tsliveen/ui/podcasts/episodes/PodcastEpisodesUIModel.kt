/*
 * Rows for a podcast's episodes screen: an info card for the podcast itself, and episode rows,
 * each pairing an episode with its transport state and playback progress.
 */
package com.zensario.tsliveen.ui.podcasts.episodes

import com.wd.mobile.core.data.model.podcasts.EpisodesEntity
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.player.common.MediaProgress

sealed class PodcastEpisodesUIModel {
    data class PodcastInfoCard(
        val podcastCard: PodcastsEntity
    ) : PodcastEpisodesUIModel()

    data class EpisodeModel(
        val episode: EpisodesEntity,
        val state: TransportControls,
        val progress: MediaProgress
    ) : PodcastEpisodesUIModel()
}
