package com.wd.mobile.frames.common.views.player

/**
 * Callbacks for when audio playback starts and stops.
 */
interface AudioPlayerListener {
    fun onPlay()

    fun onStop()
}
