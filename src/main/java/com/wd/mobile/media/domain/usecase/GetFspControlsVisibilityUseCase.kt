/*
 * Maps each now-playing item to a fixed FspControlsVisibility preset chosen by its media type.
 * Live gets one preset, CatchUp and Podcast share another, and any other type gets all six flags
 * false. The result is a cold flow that follows GetNowPlayingUseCase.
 */
package com.wd.mobile.media.domain.usecase

import com.wd.mobile.core.ext.mediaType
import com.wd.mobile.core.model.MediaType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.wd.mobile.media.domain.model.FspControlsVisibility

/** Derives which controls the FSP itself should render based on current media type. */
class GetFspControlsVisibilityUseCase @Inject constructor(
    private val nowPlayingUseCase: GetNowPlayingUseCase,
) {
    fun flow(): Flow<FspControlsVisibility> {
        // The trailing distinctUntilChanged drops a preset that equals the previous one, as judged
        // by FspControlsVisibility's equals.
        return nowPlayingUseCase.observeNowPlaying()
            .map { media ->
                when (media.mediaType) {
                    MediaType.Live -> FspControlsVisibility(true, false, true, false, false, false)
                    MediaType.CatchUp,
                    MediaType.Podcast -> FspControlsVisibility(false, true, true, true, true, true)
                    else -> FspControlsVisibility(false, false, false, false, false, false)
                }
            }
            .distinctUntilChanged()
    }
}
