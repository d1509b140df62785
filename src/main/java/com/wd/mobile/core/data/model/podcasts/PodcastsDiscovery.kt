/*
 * Groups a brand string with a list of PodcastsEntity values.
 */
package com.wd.mobile.core.data.model.podcasts

data class PodcastsDiscovery(
    val brand: String,
    val podcasts: List<PodcastsEntity>
)
