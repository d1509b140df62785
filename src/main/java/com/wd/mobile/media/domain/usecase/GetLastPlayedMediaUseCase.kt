package com.wd.mobile.media.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mediadao.LastPlayedMediaDao
import mediadao.MediaPlaybackDao
import mediamapper.LastPlayedMediaMapper
import mediamodel.LastPlayedMedia

class GetLastPlayedMediaUseCase @Inject constructor(
    private val lastPlayedMediaDao: LastPlayedMediaDao,
    private val mediaPlaybackDao: MediaPlaybackDao,
    private val mapper: LastPlayedMediaMapper,
) {
    fun flow(): Flow<LastPlayedMedia> {
        return lastPlayedMediaDao.observeLast()
            .map { entity ->
                if (entity == null) {
                    // A null row emits None rather than ending the flow.
                    LastPlayedMedia.None
                } else {
                    // Position lives in a separate playback record; with no record for this
                    // mediaId the mapper receives null.
                    val persistedPlayback = mediaPlaybackDao.findById(entity.mediaId)
                    LastPlayedMedia.Available(mapper.map(entity, persistedPlayback?.position))
                }
            }
    }
}
