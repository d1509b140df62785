package com.wd.mobile.core.domain.theatermetadata.entity

import java.io.Serializable

/**
 * Margins in dp, in the order top, right, bottom, left.
 */
data class Margins(
    val top: Int,
    val right: Int,
    val bottom: Int,
    val left: Int,
) : Serializable
