/*
 * Maps a podcast as received into a PodcastsEntity and attaches the brand id the caller passes,
 * since the DTO has none.
 */
package com.wd.mobile.core.data.model.podcasts

data class PodcastDto(
    val id: String,
    val imageUrl: String,
    val title: String,
    val description: String
) {

    fun toPodcasts(brandId: String) = PodcastsEntity(
        id = id,
        brandId = brandId,
        imageUrl = imageUrl,
        title = title,
        description = description
    )

}
