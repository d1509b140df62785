@file:JvmName("MediaExtJavaNames")

package com.wd.mobile.core.ext

import androidx.media3.common.MediaItem
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.core.model.WDMedia

/*
 * The getter names of the MediaItem properties in MediaExt (and of WDMedia.mediaType), for the callers that use them.
 */

fun MediaItem.getStationId(): String = stationId

fun MediaItem.getMediaType(): MediaType = mediaType

fun WDMedia.getMediaType(): MediaType = mediaType

fun MediaItem.getEndTimeShow(): Long = endTimeShow

fun MediaItem.getDurationShow(): Long = durationShow

fun MediaItem.getFullscreenImage(): String = fullscreenImage

fun MediaItem.getLastPlayedPosition(): Long = lastPlayedPosition
