/*
 * Serializable image reference holding a URL, a fill mode, a height and a width.
 */
package com.wd.mobile.core.data.model

import java.io.Serializable

data class WDImage(
    val url: String,
    val fillMode: String,
    val height: Int,
    val width: Int
): Serializable
