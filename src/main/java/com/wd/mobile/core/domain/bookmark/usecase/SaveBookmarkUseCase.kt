/*
 * Saves a playback time for an id, using the time in the params when one is given and the player's
 * current position otherwise.
 */
package com.wd.mobile.core.domain.bookmark.usecase

import com.wd.mobile.core.domain.bookmark.entities.PlayerTimeMap
import com.wd.mobile.core.domain.bookmark.repository.PlayerTimeRepository
import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCase
import com.wd.mobile.core.domain.player.repository.PlayerRepository

import io.reactivex.Completable

import javax.inject.Inject

class SaveBookmarkUseCase @Inject constructor(
    private val playerTimeRepository: PlayerTimeRepository,
    private val playerRepository: PlayerRepository
) : UseCase<Completable, SaveBookmarkUseCase.Params> {

    /**
     * The elvis reads the player only when time is null, and reads it when this method runs, not
     * on subscription; Params("a", 0) stores 0, Params("a") stores the current position.
     */
    override fun buildUseCase(params: Params): Completable =
        playerTimeRepository.persistTimeForId(
            PlayerTimeMap(
                params.id,
                params.time ?: playerRepository.getPosition()
            )
        )

    data class Params(val id: String, val time: Long? = null)

}
