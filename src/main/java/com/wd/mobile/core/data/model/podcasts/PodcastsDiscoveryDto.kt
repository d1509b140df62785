/*
 * Turns a brand's podcast list into entities, each tagged with the lowercased brand name.
 */
package com.wd.mobile.core.data.model.podcasts

data class PodcastsDiscoveryDto(
    val brand: String,
    val podcasts: List<PodcastDto>
) {
    fun toPodcasts(): List<PodcastsEntity> = podcasts.map { it.toPodcasts(brand.lowercase()) }
}
