package com.wd.mobile.media.domain.usecase

import com.wd.mobile.media.data.repo.MediaRepository
import javax.inject.Inject

/** Pauses the session, keeping it so that playback can resume. */
class StopMediaUseCase @Inject constructor(private val mediaRepository: MediaRepository) {
    suspend fun execute() = mediaRepository.stop(shouldRemoveSession = false)
}
