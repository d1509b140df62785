/*
 * Immutable image reference holding a URL string, an integer width and height, and a fillMode
 * string.
 */
package com.wd.mobile.core.domain.theatermetadata.entity

data class ImageEntity(
    val url: String,
    val width: Int,
    val height: Int,
    val fillMode: String
)
