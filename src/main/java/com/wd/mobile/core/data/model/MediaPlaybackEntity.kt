/*
 * Room entity storing saved playback position and duration, one row per episode URL.
 */
package com.wd.mobile.core.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is the episode URL in column id, so a second insert for the same URL collides
 * with the existing row.
 */
@Entity(tableName = "time_map")
data class MediaPlaybackEntity(

    @ColumnInfo(name = "id")
    @PrimaryKey
    val episodeUrl: String,

    @ColumnInfo(name = "time", defaultValue = "0")
    val position: Long,

    @ColumnInfo(name = "duration", defaultValue = "0")
    val duration: Long
)
