/*
 * Maps a raw media type string to one of four singleton types, each carrying that string and an
 * analytics label; only catch-up uses a different label, "catch up".
 */
package com.wd.mobile.core.model

sealed class WDMediaType(val value: String, val analytics: String) {
    companion object {
        /**
         * Matching is exact, so null, "Podcast" or "video" all give Unknown.
         */
        fun from(mediaType: String?): WDMediaType = when (mediaType) {
            MEDIA_TYPE_PODCAST -> Podcast
            UNKNOWN -> Unknown
            MEDIA_TYPE_LISTEN_LIVE -> Live
            MEDIA_TYPE_CATCH_UP -> CatchUp
            else -> Unknown
        }
    }

    object CatchUp : WDMediaType(MEDIA_TYPE_CATCH_UP, MEDIA_TYPE_CATCH_UP_ANALYTICS)
    object Live : WDMediaType(MEDIA_TYPE_LISTEN_LIVE, MEDIA_TYPE_LISTEN_LIVE)
    object Podcast : WDMediaType(MEDIA_TYPE_PODCAST, MEDIA_TYPE_PODCAST)
    object Unknown : WDMediaType(UNKNOWN, UNKNOWN)
}

const val UNKNOWN = "unknown"
const val MEDIA_TYPE_PODCAST = "podcast"
const val MEDIA_TYPE_LISTEN_LIVE = "live"
const val MEDIA_TYPE_CATCH_UP = "catchup"
const val MEDIA_TYPE_CATCH_UP_ANALYTICS = "catch up"
