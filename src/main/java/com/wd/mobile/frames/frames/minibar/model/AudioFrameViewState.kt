/*
 * Sealed set of six audio frame view states, so a when over them can be exhaustive; three carry an
 * AudioFrameUiModel and SeekTo carries two positions.
 */
package com.wd.mobile.frames.frames.minibar.model

sealed class AudioFrameViewState {
    object Failed : AudioFrameViewState()

    object BackPressed : AudioFrameViewState()

    data class Loaded(val audioFrameUiModel: AudioFrameUiModel) : AudioFrameViewState()

    data class UpdateLiveShow(val audioFrameUiModel: AudioFrameUiModel) : AudioFrameViewState()

    data class SeekTo(val seekToPosition: Int, val currentPos: Long) : AudioFrameViewState()

    data class AnalyticsEntityUpdated(val audioFrameUiModel: AudioFrameUiModel) : AudioFrameViewState()
}
