package com.wd.mobile.core.ext

import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.news.screens.models.styles.Text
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

fun WDMedia.getRPTheaterId(): String? = extras["recentlyPlayedTheaterId"]

fun WDMedia.getRPScreenId(): String? = extras["recentlyPlayedScreenId"]

/** Show length in milliseconds, 0 without a media. */
fun WDMedia?.getDurationInMilliseconds(): Long = this?.duration() ?: 0L

/**
 * The show length as formatted time, in a copy of the template's text style; null when the length
 * is unknown.
 */
fun WDMedia?.getFormattedDuration(template: Text?): Text? {
    val formatted = this?.duration()?.takeIf { it > 0 }?.formatTime() ?: return null
    return template?.let { Text(it).apply { text = formatted } } ?: Text(formatted)
}

fun getMediaType(media: WDMedia): WDMediaType = WDMediaType.from(media.extras["type"])

fun WDMedia.getStationTitle(): String? = extras[STATION_TITLE]

/** The show's full-screen image, as the JSON of an Image. */
fun WDMedia.getFullScreenImage(): String? = extras[FULLSCREEN_IMAGE]

/** The media as a playable media3 item, keyed by its id, with its type and show times. */
fun WDMedia.toMediaItem(): MediaItem =
    MediaItem.fromUri(contentUrl).buildUpon()
        .setMediaId(id)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setIsPlayable(true)
                .setIsBrowsable(false)
                .setMediaType(mediaType.toMetadataInt())
                .setTitle(title.text)
                .setExtras(bundleOf(START_TIME_SHOW to (startDateTimeUTC ?: 0L), END_TIME_SHOW to (endDateTimeUTC ?: 0L)))
                .build()
        ).build()
