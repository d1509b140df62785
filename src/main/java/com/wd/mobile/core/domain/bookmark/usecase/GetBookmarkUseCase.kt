/*
 * Gets the stored playback time for the id passed as params by handing it straight to the time
 * repository.
 */
package com.wd.mobile.core.domain.bookmark.usecase

import com.wd.mobile.core.domain.bookmark.entities.PlayerTimeMap
import com.wd.mobile.core.domain.bookmark.repository.PlayerTimeRepository
import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCase

import io.reactivex.Single

import javax.inject.Inject

class GetBookmarkUseCase @Inject constructor(
    private val playerTimeRepository: PlayerTimeRepository
) : UseCase<Single<PlayerTimeMap>, String> {

    /**
     * The repository's Single is returned as is, so its errors reach the caller unchanged.
     */
    override fun buildUseCase(params: String): Single<PlayerTimeMap> {
        return playerTimeRepository.getTimeForId(params)
    }

}
