/*
 * Three playback states for ad video: idle, buffering and playing.
 */
package com.ad.core.video

enum class AdVideoPlayState {
    IDLE,
    BUFFERING,
    PLAYING
}
