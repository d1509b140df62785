/*
 * Serializable data implementation of CarouselItem; being a data class, it gets value equality and
 * copy over its four overridden properties.
 */
package com.wd.mobile.core.data.theatermetadata.model

import com.news.screens.models.Image
import com.wd.mobile.core.data.appmetadata.models.PlatformFlagDto
import java.io.Serializable

data class CarouselItemSK(
    override val stationID: String,
    override val itemImage: Image,
    override val isEnabled: PlatformFlagDto,
    override val stationFilter: String,
) : Serializable, CarouselItem
