/*
 * Room database, schema version 1, over the playback-position and last-played tables; Room
 * generates the DAO getters.
 */
package com.wd.mobile.media.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

import dao.LastPlayedMediaDao
import dao.MediaPlaybackDao

@Database(
    entities = [
        MediaPlaybackEntity::class, LastPlayedMediaEntity::class],
    version = 1
)
abstract class MediaDatabase : RoomDatabase() {
    abstract fun getMediaPlaybackDao(): MediaPlaybackDao
    abstract fun getLastPlayedMediaDao(): LastPlayedMediaDao

}
