/*
 * Converts video DTOs into BrightCoveVideo items tagged with their section title and row position.
 */
@file:JvmName("BrightCoveVideoKt")

package com.wd.mobile.core.domain.video_section

import com.wd.mobile.core.data.model.video.VideoDto
import com.wd.mobile.core.data.model.video.VideoSectionDto

/**
 * rowNumber is one-based, so index 0 becomes "1" and index 4 becomes "5".
 */
fun VideoDto.toBrightCoveVideo(pageSection: String, index: Int): BrightCoveVideo {
    return BrightCoveVideo(
        title = title,
        rowNumber = (index + 1).toString(),
        videoPageSection = pageSection,
        videoId = videoId,
        imageUrl = imageUrl
    )
}

fun VideoSectionDto.toBrightCoveVideos(): List<BrightCoveVideo> {
    // Every video gets the section's own title.
    return videos.mapIndexed { index, videoDto ->
        videoDto.toBrightCoveVideo(title, index)
    }
}
