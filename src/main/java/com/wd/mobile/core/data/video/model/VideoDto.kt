/*
 * Describes one video by title, id, page section and row number, as a Serializable value.
 */
package com.wd.mobile.core.data.video.model

import java.io.Serializable

data class VideoDto(
    val title: String,
    val rowNumber: Int,
    val videoPageSection: String,
    val videoId: String,
) : Serializable
