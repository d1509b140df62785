/*
 * Toggles the shared RadEventStore database: when none is open it builds a Room database and
 * stores it; otherwise it deletes all events and sessions, closes it and clears the reference.
 */
package com.obleno.core.rad

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.rad.RadEventStore
import com.obleno.core.podcast.internal.rad.db.RadEventDatabase

class RadDatabaseOpener(private val context: Context) {
  operator fun invoke() {
    val db = RadEventStore.db
    if (db == null) {
      // On a schema version mismatch, fallbackToDestructiveMigration drops the stored data instead
      // of failing.
      val builtDatabase = Room.databaseBuilder(context, RadEventDatabase::class.java, "obleno-rad-database.db")
        .enableMultiInstanceInvalidation().fallbackToDestructiveMigration()
        .setJournalMode(RoomDatabase.JournalMode.TRUNCATE).build()
      RadEventStore.db = builtDatabase
      return
    }
    if (db != null) {
      db.radEventDao().deleteAllEvents()
      db.radEventDao().deleteAllSessions()
      db.close()
    }
    RadEventStore.db = null
  }
}
