/*
 * Turns the most recent entry from LastPlayedMediaDao into LastPlayedMedia: None when the DAO
 * reports no entry, otherwise Available, built by LastPlayedMediaMapper from the entity and its
 * saved playback position.
 */
package com.wd.mobile.media.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.wd.mobile.media.domain.mapper.LastPlayedMediaMapper
import com.wd.mobile.media.domain.model.LastPlayedMedia
import com.wd.mobile.player.media.data.LastPlayedMediaDao
import com.wd.mobile.player.media.data.MediaPlaybackDao

class GetLastPlayedMediaUseCase @Inject constructor(
    private val lastPlayedMediaDao: LastPlayedMediaDao,
    private val mediaPlaybackDao: MediaPlaybackDao,
    private val mapper: LastPlayedMediaMapper,
) {
    fun flow(): Flow<LastPlayedMedia> {
        return lastPlayedMediaDao.observeLast()
            .map { entity ->
                if (entity == null) {
                    LastPlayedMedia.None
                } else {
                    // Only the last-played flow drives emissions, so the position is read again
                    // each time it emits; with no saved playback record, the mapper gets a null
                    // position.
                    val persistedPlayback = mediaPlaybackDao.get(entity.mediaId)
                    LastPlayedMedia.Available(mapper.map(entity, persistedPlayback?.position))
                }
            }
    }
}
