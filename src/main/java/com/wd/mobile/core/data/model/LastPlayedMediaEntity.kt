/*
 * Stores a played media item as a Room row and converts between that row and a Media3 MediaItem.
 * toMediaItem rebuilds metadata and extras from the columns, and toLastPlayedMedia reads them back
 * through extension properties. Because id defaults to a fixed value, entities built without an
 * explicit id all share one primary key.
 */
package com.wd.mobile.core.data.model

import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.wd.mobile.core.ext.endTimeShow
import com.wd.mobile.core.ext.fullscreenImage
import com.wd.mobile.core.ext.mediaType
import com.wd.mobile.core.ext.startTimeShow
import com.wd.mobile.core.ext.toUri

/**
 * Must stay equal to the tableName literal in the Entity annotation below.
 */
const val LAST_PLAYED_TABLE = "media_history"

@Entity(tableName = "media_history")
data class LastPlayedMediaEntity(
	@PrimaryKey @ColumnInfo(name = "id") val id: String = "last_played_media",
	@ColumnInfo(name = "media_id") val mediaId: String,
	@ColumnInfo(name = "title") val title: String,
	@ColumnInfo(name = "description") val description: String,
	@ColumnInfo(name = "content_url") val contentUrl: String,
	@ColumnInfo(name = "mediaType", defaultValue = "0") val mediaType: Int,
	@ColumnInfo(name = "thumbnail") val thumbnail: String,
	@ColumnInfo(name = "startTime") val startTime: Long,
	@ColumnInfo(name = "endTime") val endTime: Long,
	@ColumnInfo(name = "showImageUrl", defaultValue = "") val showImageUrl: String,
	@ColumnInfo(name = "stationId", defaultValue = "") val stationId: String,
) {
	/**
	 * position goes into the extras as a Long or null. Query strings are stripped from the artwork
	 * URI and media id but kept for playback; for example, contentUrl s.m3u8?t=1 plays with ?t=1
	 * but gets media id s.m3u8.
	 */
	fun toMediaItem(position: Long?): MediaItem {
		val metadata = MediaMetadata.Builder()
			.setTitle(title)
			.setArtist(description)
			.setArtworkUri(
				thumbnail.toUri().buildUpon().clearQuery().build()
			).setMediaType(mediaType)
			.setIsPlayable(true)
			.setIsBrowsable(false)
			.setExtras(
				bundleOf(
					"live_show_start_time" to startTime,
					"live_show_end_time" to endTime,
					"position" to position,
					"station_id" to stationId,
					"fsp_presenter_image" to showImageUrl,
				),
			).build()
		return MediaItem.fromUri(contentUrl)
			.buildUpon()
			.setMediaId(contentUrl.toUri().buildUpon().clearQuery().build().toString())
			.setMediaMetadata(metadata)
			.build()
	}
}

fun MediaItem.toLastPlayedMedia(): LastPlayedMediaEntity {
    // Null title, artist, artwork or URI values become the text "null" through toString. A missing
    // station_id extra becomes an empty string, and id keeps its default.
    return LastPlayedMediaEntity(
        mediaId = mediaId,
        title = mediaMetadata.title.toString(),
        description = mediaMetadata.artist.toString(),
        contentUrl = localConfiguration?.uri.toString(),
        mediaType = mediaType.toMetadataInt(),
        thumbnail = mediaMetadata.artworkUri.toString(),
        startTime = startTimeShow,
        endTime = endTimeShow,
        showImageUrl = fullscreenImage,
        stationId = mediaMetadata.extras?.getString("station_id", "") ?: ""
    )
}
