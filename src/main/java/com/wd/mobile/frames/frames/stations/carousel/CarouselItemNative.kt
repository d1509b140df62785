package com.wd.mobile.frames.frames.stations.carousel

import androidx.annotation.DrawableRes

import com.news.screens.models.Image
import com.wd.mobile.core.data.appmetadata.models.PlatformFlagDto
import com.wd.mobile.core.data.common.Station
import com.wd.mobile.core.data.theatermetadata.model.CarouselItem

/**
 * A native implementation of the [CarouselItem] interface
 */
data class CarouselItemNative(
    override val stationID: String,
    override val itemImage: Image = Image(),
    private val enabled: PlatformFlagDto = PlatformFlagDto(true),
    override val stationFilter: String,
    val fspScreenId: String,
    val station: Station,
    @DrawableRes val imageId: Int
) : CarouselItem {

    /**
     * enabled is private and defaults to PlatformFlagDto(true), so callers read it only through
     * this property.
     */
    override val isEnabled: PlatformFlagDto
        get() = enabled
}
