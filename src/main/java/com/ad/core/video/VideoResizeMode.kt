/*
 * Resize modes keyed by integer codes 0 to 4; toVideoResizeMode returns the matching mode, or null
 * for any other code.
 */
package com.ad.core.video

enum class VideoResizeMode(val rawValue: Int) {
    FIT(0),
    FIXED_WIDTH(1),
    FIXED_HEIGHT(2),
    FILL(3),
    ZOOM(4);
    companion object {
        fun toVideoResizeMode(rawValue: Int): VideoResizeMode? {
            return VideoResizeMode.values().firstOrNull { it.rawValue == rawValue }
        }
    }
}
