/*
 * Carries one video's title, image URL and video id as plain strings.
 */
package com.wd.mobile.core.data.model.video

data class VideoDto(
        val title: String,
        val imageUrl: String,
        val videoId: String
)
