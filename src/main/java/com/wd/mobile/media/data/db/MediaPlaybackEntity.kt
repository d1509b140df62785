/*
 * Room table storing one saved playback position per string id, which is its primary key.
 */
package com.wd.mobile.media.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MediaPlaybackEntity(
    @PrimaryKey @ColumnInfo val id: String,
    @ColumnInfo val position: Long,
)
