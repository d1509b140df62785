/*
 * Video surface types keyed by integer codes -1 to 2; lookup by code yields null for unknown
 * codes.
 */
package com.ad.core.video

enum class VideoSurfaceType(val rawValue: Int) {
    AUTO_SELECT(-1),
    NONE(0),
    SURFACE_VIEW(1),
    TEXTURE_VIEW(2);

    companion object {
        fun toVideoSurfaceType(rawValue: Int): VideoSurfaceType? {
            return values().firstOrNull { it.rawValue == rawValue }
        }
    }
}
