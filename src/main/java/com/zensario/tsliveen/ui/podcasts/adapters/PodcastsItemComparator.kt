/*
 * Tells DiffUtil that podcasts with the same id are the same card, and that a card is rebound only
 * when the entities differ.
 */
package com.zensario.tsliveen.ui.podcasts.adapters

import androidx.recyclerview.widget.DiffUtil
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity

object PodcastsItemComparator : DiffUtil.ItemCallback<PodcastsEntity>() {
    override fun areItemsTheSame(oldItem: PodcastsEntity, newItem: PodcastsEntity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PodcastsEntity, newItem: PodcastsEntity): Boolean {
        return oldItem == newItem
    }
}
