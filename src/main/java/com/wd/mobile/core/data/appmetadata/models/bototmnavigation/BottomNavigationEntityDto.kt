/*
 * Groups text styles, colors and an item list into one serializable value, each part nullable.
 */
package com.wd.mobile.core.data.appmetadata.models.bototmnavigation

import java.io.Serializable

data class BottomNavigationEntityDto(
    val textStyles: TextStylesObjectDto?,
    val colors: BottomNavigationColorDto?,
    val items: List<BottomNavigationItemsDto>?,
) : Serializable
