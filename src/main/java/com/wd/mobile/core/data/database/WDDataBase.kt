/*
 * Room database at schema version 3 holding only the time_map table, and DatabaseModule's
 * migrations bring older installs up to this version.
 */
package com.wd.mobile.core.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.wd.mobile.core.data.bookmarks.dao.TimeStorageDao
import com.wd.mobile.core.data.database.models.PlayerTimeMapEntity

@Database(entities = [PlayerTimeMapEntity::class], version = 3)
abstract class WDDataBase : RoomDatabase() {
    abstract fun timeStorageDao() : TimeStorageDao
}
