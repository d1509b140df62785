/*
 * A serializable pair of display text and its style id.
 */
package com.wd.mobile.core.data.theatermetadata.model

import java.io.Serializable

data class TextDto(
    val text: String,
    val textStyleID: String,
): Serializable
