/*
 * Holds an integer font size, a font name and a text color, each nullable.
 */
package com.wd.mobile.core.data.appmetadata.models.bototmnavigation

import java.io.Serializable

data class TextStyleDto(
    val fontSize: Int?,
    val fontName: String?,
    val textColor: String?,
) : Serializable
