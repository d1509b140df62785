/*
 * Saves a seek position for a frame id only when the given media URL matches the last played one,
 * and emits whether it saved.
 */
package com.wd.mobile.core.domain.bookmark.usecase

import com.wd.mobile.core.domain.bookmark.entities.PlayerTimeMap
import com.wd.mobile.core.domain.bookmark.repository.PlayerTimeRepository
import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCase
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import io.reactivex.Single

import javax.inject.Inject

class UpdateSeekPositionUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val playerTimeRepository: PlayerTimeRepository
) : UseCase<Single<Boolean>, UpdateSeekPositionUseCase.Params> {

    override fun buildUseCase(params: Params): Single<Boolean> {
        return userPreferencesRepository.lastPlayedMediaUrl
            .flatMap { url: String ->
                if (url == params.mediaUrl || "stop$url" == params.mediaUrl) {
                    // true is emitted only after the write completes; a failed write ends in an
                    // error instead.
                    playerTimeRepository
                        .persistTimeForId(PlayerTimeMap(params.frameId, params.position))
                        .andThen(Single.just(true))

                } else
                    Single.just(false)
            }
    }

    data class Params(val mediaUrl: String, val frameId: String, val position: Long)


}
