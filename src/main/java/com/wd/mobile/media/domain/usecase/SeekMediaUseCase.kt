package com.wd.mobile.media.domain.usecase

import com.wd.mobile.core.ext.duration
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.media.data.repo.MediaRepository
import com.wd.mobile.media.util.PlaybackPositionUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/** Moves the playing media: to a point of the scrubber, or a fixed step forward or back. */
class SeekMediaUseCase @Inject constructor(private val mediaRepository: MediaRepository) {

    /** Seeks to the given percentage of the playing media's length. */
    suspend fun seekTo(progress: Int) {
        val duration = mediaRepository.mediaMetadata.first().duration()
        mediaRepository.seek(duration * progress / 100)
    }

    /** The player's forward button, with its frame's analytics. */
    suspend fun seekForward(analytics: List<AnalyticsEntity>) = seekBy(SEEK_STEP_MILLIS)

    /** The player's rewind button, with its frame's analytics. */
    suspend fun seekBackward(analytics: List<AnalyticsEntity>) = seekBy(-SEEK_STEP_MILLIS)

    /** From the current position, kept between the start and the end of the media. */
    private suspend fun seekBy(millis: Long) {
        val duration = mediaRepository.mediaMetadata.first().duration()
        val position = PlaybackPositionUtils.positionOf(mediaRepository.playbackState.first(), null)
        mediaRepository.seek((position + millis).coerceIn(0L, duration.coerceAtLeast(0L)))
    }

    companion object {
        const val SEEK_STEP_MILLIS = 15_000L
    }
}
