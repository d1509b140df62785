package com.wd.mobile.core.data.theatermetadata.model

import java.io.Serializable

/**
 * Margins of the date picker and its indicator, in dp.
 */
data class DateMarginsDto(
    val top: Int,
    val right: Int,
    val bottom: Int,
    val left: Int,
) : Serializable
