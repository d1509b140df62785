package com.welredor.android.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welredor.android.event.db.EventDao

/** The SDK's Room database (table `events`); Room builds WelredorDatabase_Impl. */
abstract class WelredorDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    companion object {
        const val NAME = "welredor.db"

        fun create(context: Context): WelredorDatabase =
            Room.databaseBuilder(context, WelredorDatabase::class.java, NAME).build()
    }
}
