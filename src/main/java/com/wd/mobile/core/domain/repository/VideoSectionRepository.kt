/*
 * Declares a suspending fetch of videos grouped by string key.
 */
package com.wd.mobile.core.domain.repository

import com.wd.mobile.core.domain.video_section.BrightCoveVideo

interface VideoSectionRepository {
    suspend fun getVideos(): Result<Map<String, List<BrightCoveVideo>>>
}
