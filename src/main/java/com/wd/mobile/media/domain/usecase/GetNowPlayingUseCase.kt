package com.wd.mobile.media.domain.usecase

import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.media.data.repo.MediaRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetNowPlayingUseCase @Inject constructor(private val mediaRepository: MediaRepository) {
    fun observeNowPlaying(): Flow<WDMedia> = mediaRepository.mediaMetadata
}
