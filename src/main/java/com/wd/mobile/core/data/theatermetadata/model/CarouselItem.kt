/*
 * Common read-only shape for carousel entries: station identifiers, a filter, an image and a
 * per-platform enable flag.
 */
package com.wd.mobile.core.data.theatermetadata.model

import com.news.screens.models.Image
import com.wd.mobile.core.data.appmetadata.models.PlatformFlagDto

interface CarouselItem {
    val isEnabled: PlatformFlagDto
    val stationFilter: String
    val stationID: String
    val itemImage: Image
}
