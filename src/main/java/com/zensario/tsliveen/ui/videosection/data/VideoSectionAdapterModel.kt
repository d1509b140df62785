package com.zensario.tsliveen.ui.videosection.data

import com.wd.mobile.core.domain.video_section.BrightCoveVideo

/**
 * Rows of the video list: a section title, or one of the section's videos.
 */
sealed class VideoSectionAdapterModel {
    data class Video(val data: BrightCoveVideo) : VideoSectionAdapterModel()

    data class SeparatorItem(val title: String) : VideoSectionAdapterModel()
}
