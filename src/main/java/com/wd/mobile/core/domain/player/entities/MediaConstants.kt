/*
 * Holds two key strings and three media-type value strings as compile-time constants.
 */
package com.wd.mobile.core.domain.player.entities

object MediaConstants {
    const val MEDIA_TYPE_KEY = "type"
    const val CONTENT_TYPE = "content_type"
    const val MEDIA_TYPE_LISTEN_LIVE = "live"
    const val MEDIA_TYPE_PODCAST = "podcast"
    const val MEDIA_TYPE_CATCH_UP = "catchup"
}
