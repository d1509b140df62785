package com.zensario.tsliveen.ui.videosection.data

import com.wd.mobile.core.domain.api.VideoService
import com.wd.mobile.core.domain.repository.VideoSectionRepository
import com.wd.mobile.core.domain.video_section.BrightCoveVideo
import com.wd.mobile.core.domain.video_section.toBrightCoveVideos
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the brand's video sections and keeps their order: each section title maps to its videos.
 */
class VideoRepositoryImpl(
    private val videoService: VideoService,
    private val brandId: String
) : VideoSectionRepository {

    override suspend fun getVideos(): Result<Map<String, List<BrightCoveVideo>>> {
        return try {
            Result.success(videoService.getVideos(brandId).associate { it.title to it.toBrightCoveVideos() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
