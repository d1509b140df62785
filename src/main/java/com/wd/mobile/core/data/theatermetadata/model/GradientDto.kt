package com.wd.mobile.core.data.theatermetadata.model

import java.io.Serializable

/**
 * A gradient from the theater JSON: colour strings and an orientation code ("lr", "tb", "tlbr",
 * "trbl"); toGradient turns it into a Gradient.
 */
data class GradientDto(
    val colors: List<String>?,
    val orientation: String?,
) : Serializable
