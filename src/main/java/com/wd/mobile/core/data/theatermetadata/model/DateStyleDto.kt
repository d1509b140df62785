/*
 * Date style with nullable colours, fonts and text size, which mapToDatesStyle defaults; the
 * indicator and margins are required.
 */
package com.wd.mobile.core.data.theatermetadata.model

import java.io.Serializable

class DateStyleDto(
    val titleColorSelected: String?,
    val titleColorDefault: String?,
    val backgroundColor: String?,
    val fontSelected: String?,
    val fontDefault: String?,
    val textSize: Int?,
    val indicator: DateIndicatorDto,
    val margins: DateMarginsDto,
) : Serializable
