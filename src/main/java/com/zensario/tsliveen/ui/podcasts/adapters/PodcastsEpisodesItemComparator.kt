/*
 * Tells DiffUtil how to match and compare podcast episode list rows. Info cards and episodes are
 * matched by their ids, and content changes rely on the model's own equality.
 */
package com.zensario.tsliveen.ui.podcasts.adapters

import androidx.recyclerview.widget.DiffUtil
import com.zensario.tsliveen.ui.podcasts.episodes.PodcastEpisodesUIModel

object PodcastsEpisodesItemComparator : DiffUtil.ItemCallback<PodcastEpisodesUIModel>() {
    override fun areItemsTheSame(
        oldItem: PodcastEpisodesUIModel,
        newItem: PodcastEpisodesUIModel
    ): Boolean {
        // Two info cards, or two episodes, count as the same row when their ids match, even if
        // other fields differ. A mixed pair or any other subtype falls back to full equality.
        when {
            (oldItem is PodcastEpisodesUIModel.PodcastInfoCard && newItem is PodcastEpisodesUIModel.PodcastInfoCard) ->
                return oldItem.podcastCard.id == newItem.podcastCard.id

            (oldItem is PodcastEpisodesUIModel.EpisodeModel && newItem is PodcastEpisodesUIModel.EpisodeModel) ->
                return oldItem.episode.id == newItem.episode.id

            else -> return oldItem == newItem
        }
    }

    override fun areContentsTheSame(
        oldItem: PodcastEpisodesUIModel,
        newItem: PodcastEpisodesUIModel
    ): Boolean {
        return oldItem == newItem
    }
}
