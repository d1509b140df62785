/*
 * Builds a string that pairs the stored last played media URL with a marker for whether playback
 * is live. It zips the player's state, the stored playing flag and the stored URL, then prefixes
 * the URL according to the state.
 */
package com.wd.mobile.core.domain.player.usecase

import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCaseEmptyInput
import com.wd.mobile.core.domain.player.entities.PlayerStatus
import com.wd.mobile.core.domain.player.repository.PlayerRepository
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import io.reactivex.Single

import javax.inject.Inject

class GetPlayingMediaUrlUseCase @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : UseCaseEmptyInput<Single<String>> {

    companion object {
        const val STOP = "stop"
        const val END = "end"
    }

    override fun buildUseCase(): Single<String> {
        return Single.zip(
            playerRepository.isPlayerPlaying(),
            Single.just(userPreferencesRepository.isMediaPlaying),
            userPreferencesRepository.lastPlayedMediaUrl
        ) { playerState, isMediaPlaying, lastPlayedMediaUrl ->
            var playingUrl = lastPlayedMediaUrl
            // Attached with both flags true leaves the URL unchanged. Any other attached case
            // gives, for example, "stop" + "a.mp3" = "stopa.mp3", and any non-attached status
            // gives "enda.mp3".
            if (playerState is PlayerStatus.Attached) {
                when {
                    playerState.isPlaying && isMediaPlaying -> {
                        // No changes
                    }
                    else -> {
                        playingUrl = STOP + playingUrl
                    }
                }
            } else {
                playingUrl = END + playingUrl
            }
            playingUrl
        }
    }
}
