package com.wd.mobile.core.data.theatermetadata.model

import java.io.Serializable

/**
 * Serializable, so every field type must stay serializable as well.
 */
data class ImageDto(
    val url: String,
    val width: Int,
    val height: Int,
    val fillMode: String
) : Serializable
