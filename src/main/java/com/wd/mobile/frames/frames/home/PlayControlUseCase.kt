package com.wd.mobile.frames.frames.home

import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.media.domain.model.PlayMediaParams
import com.wd.mobile.media.domain.usecase.GetMediaTransportControlsUseCase
import com.wd.mobile.media.domain.usecase.PlayMediaUseCase
import com.wd.mobile.media.domain.usecase.StopMediaUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/** The play, stop and buffering controls of the player frames. */
class PlayControlUseCase @Inject constructor(
    private val mediaTransportControlsUseCase: GetMediaTransportControlsUseCase,
    private val playMediaUseCase: PlayMediaUseCase,
    private val stopMediaUseCase: StopMediaUseCase,
) {
    /** The control to show now for the given media. */
    suspend fun getLatestState(mediaId: String): TransportControls? =
        mediaTransportControlsUseCase.get(mediaId).first()

    suspend fun play(params: PlayMediaParams) = playMediaUseCase.execute(params)

    suspend fun play(media: WDMedia) = play(PlayMediaParams(media))

    suspend fun stop() = stopMediaUseCase.execute()
}
