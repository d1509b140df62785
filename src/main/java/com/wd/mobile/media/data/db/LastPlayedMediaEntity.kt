/*
 * Room table row for the last media played: ids, text, content location and type, thumbnail
 * styling, start and end times, and optional theater and screen ids.
 */
package com.wd.mobile.media.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows built with the default id share one fixed primary key, so the table keeps at most one of
 * them.
 */
@Entity
data class LastPlayedMediaEntity(
    @PrimaryKey @ColumnInfo val id: String = "last_played_media",
    @ColumnInfo val mediaId: String,
    @ColumnInfo val title: String,
    @ColumnInfo val description: String,
    @ColumnInfo val contentUrl: String,
    @ColumnInfo val contentSource: String,
    @ColumnInfo val type: String,
    @ColumnInfo val thumbnail: String,
    @ColumnInfo val thumbnailCornerRadius: Int,
    @ColumnInfo val startTime: Long,
    @ColumnInfo val endTime: Long,
    @ColumnInfo val showImageUrl: String,
    @ColumnInfo val fullscreenPlayerTheaterId: String?,
    @ColumnInfo val fullscreenPlayerScreenId: String?,
    @ColumnInfo val recentlyPlayedTheaterId: String?,
    @ColumnInfo val recentlyPlayedScreenId: String?
)
