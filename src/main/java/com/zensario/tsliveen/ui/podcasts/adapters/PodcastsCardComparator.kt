/*
 * Tells DiffUtil how to match podcast entries between lists: entries are the same item when their
 * image URLs match, and unchanged when they are equal.
 */
package com.zensario.tsliveen.ui.podcasts.adapters

import androidx.recyclerview.widget.DiffUtil
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity

object PodcastsCardComparator : DiffUtil.ItemCallback<PodcastsEntity>() {
    override fun areItemsTheSame(oldItem: PodcastsEntity, newItem: PodcastsEntity): Boolean =
        (oldItem.imageUrl == newItem.imageUrl)

    override fun areContentsTheSame(oldItem: PodcastsEntity, newItem: PodcastsEntity): Boolean =
        oldItem == newItem
}
