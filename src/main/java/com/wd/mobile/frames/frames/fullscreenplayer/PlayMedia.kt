/*
 * Wraps the given media in PlayMediaParams and passes it to the holder's play control use case.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.media.domain.model.PlayMediaParams

internal suspend fun WDFullscreenPlayerViewHolder.playMedia(
    media: WDMedia,
) {
    playControlUseCase.play(PlayMediaParams(media))
}
