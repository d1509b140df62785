/*
 * Pairs a station id and name with a drawable resource id.
 */
package com.wd.mobile.core.data.model

import androidx.annotation.DrawableRes

data class CarouselItem(
	val stationId: String, val stationName: String, @param:DrawableRes val drawable: Int
)
