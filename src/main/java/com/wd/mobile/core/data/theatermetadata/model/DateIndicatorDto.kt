/*
 * Indicator drawn for a date: its gradient, height and margins, all required.
 */
package com.wd.mobile.core.data.theatermetadata.model

import java.io.Serializable

class DateIndicatorDto(
    val backgroundGradient: GradientDto,
    val height: Int,
    val margins: DateMarginsDto,
) : Serializable
