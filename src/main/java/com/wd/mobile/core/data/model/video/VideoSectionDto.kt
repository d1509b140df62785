/*
 * Groups a titled section with its list of video entries.
 */
package com.wd.mobile.core.data.model.video

data class VideoSectionDto(val title: String, val videos: List<VideoDto>)
