/*
 * Relays player state changes and copies each Playing item's playWhenReady into the stored
 * isMediaPlaying flag, which GetPlayingMediaUrlUseCase reads.
 */
package com.wd.mobile.core.domain.player.usecase

import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCaseEmptyInput
import com.wd.mobile.core.domain.player.entities.PlayerActiveStatus
import com.wd.mobile.core.domain.player.repository.PlayerRepository
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import io.reactivex.Observable

import javax.inject.Inject

class SubscribePlayerStateUseCase @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : UseCaseEmptyInput<Observable<PlayerActiveStatus>> {

    override fun buildUseCase(): Observable<PlayerActiveStatus> {
        return playerRepository.subscribePlayerState()
                .flatMap {
                    // Every item must be PlayerActiveStatus.Playing. Any other subtype makes the
                    // cast throw and ends the stream with an error.
                    userPreferencesRepository.isMediaPlaying = (it as PlayerActiveStatus.Playing).playWhenReady
                    Observable.just(it)
                }
    }
}
