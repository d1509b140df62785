/*
 * Holds one video entry's display fields and is Serializable so instances can be written with Java
 * serialization.
 */
package com.wd.mobile.core.domain.video_section

import java.io.Serializable

data class BrightCoveVideo(
    val title: String,
    val rowNumber: String,
    val videoPageSection: String,
    val videoId: String,
    val imageUrl: String
) : Serializable
