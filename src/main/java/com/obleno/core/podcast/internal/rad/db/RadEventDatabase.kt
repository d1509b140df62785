package com.obleno.core.podcast.internal.rad.db

import androidx.room.RoomDatabase
import app.database.TrackingDao

/** The RAD database (obleno-rad-database.db): tables events and sessions. */
abstract class RadEventDatabase : RoomDatabase() {
    abstract fun radEventDao(): TrackingDao
}
