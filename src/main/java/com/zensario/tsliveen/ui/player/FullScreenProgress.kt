package com.zensario.tsliveen.ui.player

import com.wd.mobile.core.model.TransportControls

/**
 * A data class that holds the current content for the playback progress bar.
 *
 * @property barProgress The progress bar value.
 * @property time The current playback time.
 * @property duration The total duration of the content.
 * @property buttonState The current playback state.
 */
data class FullScreenProgress(
    val barProgress: Int,
    val time: String,
    val duration: String,
    val buttonState: TransportControls = TransportControls.Play
)
