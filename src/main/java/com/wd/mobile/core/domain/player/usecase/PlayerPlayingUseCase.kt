/*
 * Turns a requested audio status into player calls. Stop pauses the player, while Play either
 * resumes or starts the decorated media and then seeks to the start position. The stored last
 * played URL decides between resuming and a fresh play, and each path yields one Boolean.
 */
package com.wd.mobile.core.domain.player.usecase

import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCase
import com.wd.mobile.core.domain.player.entities.AudioPlayingStatus
import com.wd.mobile.core.domain.player.entities.PlayMediaInfo
import com.wd.mobile.core.domain.player.repository.PlayerRepository
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class PlayerPlayingUseCase @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : UseCase<Single<Boolean>, AudioPlayingStatus> {

    companion object {
        /**
         * The wait between play completing and the seek, applied only on the Play path.
         */
        private const val SEEK_DELAY_IN_MILLIS = 1000L
    }

    override fun buildUseCase(params: AudioPlayingStatus): Single<Boolean> {
        return when (params) {
            is AudioPlayingStatus.Stop -> {
                playerRepository.pause()
            }
            is AudioPlayingStatus.Play -> {
                // Without both decorated values, nothing is sent to the player and false is
                // emitted.
                if (params.decoratedPlayMediaUrl.isEmpty() || params.decoratedPlayMediaInfo.isEmpty()) {
                    Single.just(false)
                } else {
                    userPreferencesRepository.lastPlayedMediaUrl
                        .flatMap {
                            // Resuming is considered only when the decorated URL contains the
                            // stored one; otherwise canResume is not called.
                            if (params.decoratedPlayMediaUrl.contains(it)) {
                                playerRepository.canResume(params.mediaType)
                            } else {
                                Single.just(false)
                            }
                        }.map {
                            if (it) {
                                PlayMediaInfo.Resume
                            } else {
                                PlayMediaInfo.Play(params.decoratedPlayMediaInfo, params.originalMedia)
                            }
                        }
                        .flatMap {
                            // SEEK_DELAY_IN_MILLIS (1000 ms) is passed to delay on the play result
                            // before the seek step.
                            playerRepository.play(it).delay(SEEK_DELAY_IN_MILLIS, TimeUnit.MILLISECONDS).flatMap {
                                // The Boolean from play is not examined. The result is seekTo's
                                // for a positive initPosition and true otherwise, so an
                                // initPosition of 0 skips seeking.
                                if (params.initPosition > 0) {
                                    playerRepository.seekTo(params.initPosition)
                                } else {
                                    Single.just(true)
                                }
                            }
                        }
                }
            }
        }
    }
}
