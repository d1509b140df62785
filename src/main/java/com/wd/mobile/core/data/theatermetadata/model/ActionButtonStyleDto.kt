package com.wd.mobile.core.data.theatermetadata.model

import java.io.Serializable

/**
 * A button background from the theater JSON, drawn by applyActionBackground: a gradient, one colour
 * or a list of colours, with a corner radius and border in dp.
 */
data class ActionButtonStyleDto(
    val cornerRadius: Int?,
    val backgroundColor: String?,
    val backgroundColors: List<String>?,
    val backgroundGradient: GradientDto?,
    val borderColor: String?,
    val borderWidth: Int?,
) : Serializable
