package com.wd.mobile.frames.frames.home

import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.media.domain.model.PlayMediaParams
import com.wd.mobile.media.domain.usecase.GetMediaTransportControlsUseCase
import com.wd.mobile.media.domain.usecase.PlayMediaUseCase
import com.wd.mobile.media.domain.usecase.StopMediaUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

/**
 * The play, stop and transport-control state of the media session that the player frames (full-screen
 * player, minibar) drive.
 */
class PlayControlUseCase @Inject constructor(
    private val mediaTransportControlsUseCase: GetMediaTransportControlsUseCase,
    private val playMediaUseCase: PlayMediaUseCase,
    private val stopMediaUseCase: StopMediaUseCase,
) {
    suspend fun play(params: PlayMediaParams) = playMediaUseCase.execute(params)

    suspend fun stop() = stopMediaUseCase.execute()

    /** The controls the given media shows now: Play unless it is the one playing or buffering. */
    suspend fun getLatestState(mediaId: String): TransportControls? =
        mediaTransportControlsUseCase.get(mediaId).firstOrNull()
}
