package com.wd.mobile.core.ext

import com.wd.mobile.core.model.MediaType
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.core.model.WDMediaType

/** The "type" extra names the kind of media; live streams carry "live" or none. */
val WDMedia.mediaType: MediaType
    get() = when (WDMediaType.from(extras["type"])) {
        WDMediaType.Podcast -> MediaType.Podcast
        WDMediaType.CatchUp -> MediaType.CatchUp
        else -> MediaType.Live
    }

/** Show length in milliseconds from its start and end times, 0 when either is unknown. */
fun WDMedia.duration(): Long {
    val start = startDateTimeUTC ?: return 0L
    val end = endDateTimeUTC ?: return 0L
    return (end - start).coerceAtLeast(0L)
}

fun WDMedia.getFSPTheaterId(): String? = extras["fullscreenPlayerTheaterId"]

fun WDMedia.getFSPScreenId(): String? = extras["fullscreenPlayerScreenId"]
