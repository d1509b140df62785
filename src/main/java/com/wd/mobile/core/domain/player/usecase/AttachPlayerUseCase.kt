/*
 * Exposes attaching the audio service as a use case with no input, handing back the repository's
 * PlayerStatus stream unchanged for callers to subscribe to.
 */
package com.wd.mobile.core.domain.player.usecase

import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCaseEmptyInput
import com.wd.mobile.core.domain.player.entities.PlayerStatus
import com.wd.mobile.core.domain.player.repository.PlayerRepository

import io.reactivex.Observable

import javax.inject.Inject

class AttachPlayerUseCase @Inject constructor(private val playerRepository: PlayerRepository): UseCaseEmptyInput<Observable<PlayerStatus>> {

    override fun buildUseCase(): Observable<PlayerStatus> {
        return playerRepository.attachAudioService()
    }
}
