/*
 * Rows are matched by brand and compared by their podcasts lists. A brand whose list changes is
 * therefore updated in place rather than removed and inserted again.
 */
package com.zensario.tsliveen.ui.podcasts.adapters

import androidx.recyclerview.widget.DiffUtil
import com.wd.mobile.core.data.model.podcasts.PodcastsDiscovery

object ParentPodcastsComparator : DiffUtil.ItemCallback<PodcastsDiscovery>() {
    override fun areItemsTheSame(
        oldItem: PodcastsDiscovery,
        newItem: PodcastsDiscovery,
    ) = oldItem.brand == newItem.brand

    override fun areContentsTheSame(
        oldItem: PodcastsDiscovery,
        newItem: PodcastsDiscovery,
    ) = oldItem.podcasts == newItem.podcasts
}
