/*
 * Stores and reads playback details for media3 MediaItems in the metadata extras Bundle, using the
 * keys from MediaItemExtraConstants. The toMediaItem converters write start and end times in epoch
 * millis, station id, saved position and presenter image when an item is built. The getters read
 * these back with defaults for absent keys, and durationShow and the progress functions derive
 * values from them. Setters go through setExtras, which copies the bundle and rebuilds the item,
 * so callers must use the returned MediaItem.
 */
package com.wd.mobile.core.ext

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.wd.mobile.core.data.common.Station
import com.wd.mobile.core.data.model.podcasts.EpisodesEntity
import com.wd.mobile.core.domain.live.LiveStation
import com.wd.mobile.core.domain.live_games.LiveGame
import com.wd.mobile.core.domain.schedules.ScheduleItem
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.core.model.WDMediaType
import com.wd.mobile.core.model.asMediaType
import com.wd.mobile.core.util.liveTime
import com.wd.mobile.core.util.toEpochMilli
import java.time.Instant

val MediaItem.isFromMinibar: Boolean
    get() = this.mediaMetadata.extras?.getBoolean(FROM_MINIBAR, false) ?: false

/**
 * Returns a rebuilt item; the receiver keeps its old flag.
 */
fun MediaItem.setIsFromMinibar(isFromMinibar: Boolean): MediaItem {
    return this.setExtras(
        FROM_MINIBAR,
        isFromMinibar
    )
}

fun MediaItem.setEndTimeShow(time: Long): MediaItem {
    return this.setExtras(
        END_TIME_SHOW,
        time
    )
}

val MediaItem.stationId: String
    get() = this.mediaMetadata.extras?.getString(STATION_ID, "") ?: ""

val MediaItem.fullscreenImage: String
    get() = this.mediaMetadata.extras?.getString(FSP_PRESENTER_IMAGE_URI, "") ?: ""

val MediaItem.startTimeShow: Long
    get() {
        // When no start is stored, live items default to C.TIME_UNSET and other types to 0. A
        // podcast with end 1800000 and no stored start therefore gets a duration of 1800000.
        val isLive = this.mediaType == MediaType.Live
        val default = if (isLive) C.TIME_UNSET else 0L
        return this.mediaMetadata.extras?.getLong(START_TIME_SHOW, default) ?: default
    }

val MediaItem.endTimeShow: Long
    get() = this.mediaMetadata.extras?.getLong(END_TIME_SHOW, C.TIME_UNSET) ?: C.TIME_UNSET

// Falls back to an unset end time when the media type is unavailable
val MediaItem?.isLive: Boolean
    get() = this?.mediaType?.let { it == MediaType.Live } ?: (this?.endTimeShow == C.TIME_UNSET)

/**
 * For live items the difference is taken even if either bound is C.TIME_UNSET. For other types a
 * missing end returns C.TIME_UNSET. Example: start 1000 and end 61000 give 60000.
 */
val MediaItem.durationShow: Long
    get() {
        val startTimeMillis: Long
        val endTimeMillis: Long

        if (isLive) {
            startTimeMillis = startTimeShow
            endTimeMillis = endTimeShow
        } else {
            endTimeMillis = endTimeShow.takeIf { it != C.TIME_UNSET }
                ?: return C.TIME_UNSET
            startTimeMillis = startTimeShow.takeIf { it != C.TIME_UNSET } ?: return C.TIME_UNSET
        }
        return endTimeMillis.minus(startTimeMillis)
    }

/**
 * Elapsed share of the show is now minus start, times 100, divided by duration. For example, 30
 * minutes into a 60-minute show gives 50. Before start the result is negative, and after end it is
 * above 100. A zero duration returns 0 instead of dividing.
 */
fun MediaItem?.percentageProgressLive(): Int {
    return this?.let { media ->
        val durationShow = media.durationShow
        if (durationShow == 0L) return@let 0
        ((Instant.now().toEpochMilli() - media.startTimeShow) * 100 / durationShow).toInt()
    } ?: 0
}

/**
 * Live items ignore position and use wall-clock progress. Other items use position*100/duration,
 * so 450000 of 1800000 gives 25. A null position or receiver gives 0.
 */
fun MediaItem?.percentageProgress(position: Long?): Int {//Current position / duration * 100%
    if (position == null) return 0

    return this?.let { media ->
        val durationShow = media.durationShow
        if (durationShow == 0L) return@let 0
        (if (media.isLive) (Instant.now().toEpochMilli() - media.startTimeShow) * 100 / durationShow else position * 100 / durationShow).toInt()
    } ?: 0
}

/**
 * Resume position written by the podcast and schedule converters; 0 when absent.
 */
val MediaItem.lastPlayedPosition: Long
    get() = this.mediaMetadata.extras?.getLong(POSITION, 0L) ?: 0L

/**
 * Metadata with no media type is treated as Live.
 */
val MediaItem.mediaType: MediaType
    get() = if (this.mediaMetadata.mediaType != null) {
        this.mediaMetadata.mediaType?.asMediaType!!
    } else {
        MediaType.Live
    }

fun MediaItem.getWdMediaType(): WDMediaType = when (mediaType) {
    MediaType.Live -> WDMediaType.Live
    MediaType.Podcast -> WDMediaType.Podcast
    MediaType.CatchUp -> WDMediaType.CatchUp
}

fun MediaItem.getStationTitle(): String? = mediaMetadata.extras?.getString(STATION_TITLE)

/**
 * Copies the existing extras, or starts an empty bundle, so the receiver's bundle is left
 * unchanged. It then sets the key and rebuilds both the metadata and the item. bundleOf throws
 * IllegalArgumentException for value types a Bundle cannot hold.
 */
fun MediaItem.setExtras(key: String, value: Any): MediaItem {
    val bundle = this.mediaMetadata.extras?.let { Bundle(it) } ?: bundleOf()
    bundle.putAll(bundleOf(key to value))
    return this
        .buildUpon()
        .setMediaMetadata(
            this.mediaMetadata.buildUpon().setExtras(bundle).build()
        ).build()
}

/**
 * Duration is stored as END_TIME_SHOW and 0 as START_TIME_SHOW, so durationShow returns the
 * episode duration. The episode URL is also the media id.
 */
fun EpisodesEntity.toMediaItem(
    brandId: String,
    podcastTitle: String,
    position: Long
): MediaItem {
    val mediaItemBuilder = MediaItem.fromUri(url).buildUpon()

    val mediaMetadata = MediaMetadata.Builder()
        .setIsPlayable(true)
        .setIsBrowsable(false)
        .setMediaType(MediaType.Podcast.toMetadataInt())
        .setTitle(title)
        .setArtworkUri(imageUrl.toUri())
        .setArtist(podcastTitle)
        .setExtras(
            bundleOf(
                END_TIME_SHOW to duration,
                START_TIME_SHOW to 0L,
                POSITION to position,
                STATION_ID to brandId,
            )
        )
        .build()

    mediaItemBuilder.setMediaId(url)
    mediaItemBuilder.setMediaMetadata(mediaMetadata)

    return mediaItemBuilder.build()
}

/**
 * An empty thumbnail falls back to minibarPlaceholderUri. The presenter key is written only when
 * presenterUrl is non-empty; otherwise fullscreenImage reads back "".
 */
fun LiveStation.toMediaItem(minibarPlaceholderUri: Uri): MediaItem {
    val mediaItemBuilder = MediaItem.fromUri(streamUrl).buildUpon()

    val mediaMetadata =
        MediaMetadata.Builder()
            .setIsPlayable(true)
            .setIsBrowsable(false)
            .setMediaType(MediaType.Live.toMetadataInt())
            .setTitle(title)
            .setArtist(showDuration)
            .setArtworkUri(
                if (thumbnailUrl.isNotEmpty()) thumbnailUrl.toUri() else minibarPlaceholderUri
            )
            .setExtras(
                bundleOf(
                    START_TIME_SHOW to startTime.toEpochMilli(),
                    END_TIME_SHOW to endTime.toEpochMilli(),
                    STATION_ID to stationId
                ).apply { if (presenterUrl.isNotEmpty()) putString(FSP_PRESENTER_IMAGE_URI, presenterUrl) }
            )
            .build()

    mediaItemBuilder.setMediaId(streamUrl)
    mediaItemBuilder.setMediaMetadata(mediaMetadata)

    return mediaItemBuilder.build()
}

fun LiveGame.toMediaItem(): MediaItem {
    // mediaUrl must be non-null, or the !! throws NullPointerException.
    val mediaItemBuilder = MediaItem.fromUri(mediaUrl!!).buildUpon()

    val mediaMetadata =
        MediaMetadata.Builder()
            .setIsPlayable(true)
            .setIsBrowsable(false)
            .setMediaType(MediaType.Live.toMetadataInt())
            .setTitle(titleTemplate)
            .setArtist(showDuration)
            .setArtworkUri(minibarPlaceholderUri)
            .setExtras(
                bundleOf(
                    START_TIME_SHOW to startTime.toEpochMilli(),
                    END_TIME_SHOW to endDate.toEpochMilli(),
                    FSP_PRESENTER_IMAGE_URI to fullScreenPlaceholder
                ).apply {
                    // A missing stationId is replaced by Station.APP_ONLY's id.
                    putString(STATION_ID, stationId ?: Station.APP_ONLY.id)
                }
            )
            .build()

    mediaItemBuilder.setMediaId(mediaUrl)
    mediaItemBuilder.setMediaMetadata(mediaMetadata)

    return mediaItemBuilder.build()
}

/**
 * Live entries show the start–end time range as artist, and other entries show ordinalDate.
 * Position is stored only when non-null, so lastPlayedPosition otherwise falls back to 0.
 */
fun ScheduleItem.toMediaItem(ordinalDate: String): MediaItem {
    val mediaItemBuilder = MediaItem.fromUri(streamUrl).buildUpon()

    val metadataBuilder = MediaMetadata.Builder()
        .setIsPlayable(true)
        .setIsBrowsable(false)
        .setMediaType(mediaType.toMetadataInt())
        .setTitle(title)
        .setArtworkUri(minibarThumbnailUrl)
        .setArtist(if (isLive) getScheduleDurationPeriod() else ordinalDate)
        .setExtras(
            bundleOf(
                START_TIME_SHOW to startTime.toEpochMilli(),
                END_TIME_SHOW to endTime.toEpochMilli(),
                STATION_ID to stationId,
            ).apply {
                position?.let { putLong(POSITION, it) }
                if (presenterImageUrl.isNotEmpty()) {
                    putString(FSP_PRESENTER_IMAGE_URI, presenterImageUrl)
                }
            }
        )
        .build()

    mediaItemBuilder.setMediaId(streamUrl)
    mediaItemBuilder.setMediaMetadata(metadataBuilder)

    return mediaItemBuilder.build()
}

/**
 * Formats both times with liveTime, joined by " - ".
 */
fun ScheduleItem.getScheduleDurationPeriod() =
    "${startTime.liveTime()} - ${endTime.liveTime()}"
