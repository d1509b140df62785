package com.welredor.android.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.alias.AliasDao
import com.welredor.android.event.db.EventDao
import com.welredor.android.internal.errorreporting.db.ErrorDao

/** The SDK's Room database (tables `events`, `errors` and `aliases`); Room builds WelredorDatabase_Impl. */
abstract class WelredorDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    internal abstract fun errorDao(): ErrorDao

    abstract fun aliasDao(): AliasDao

    companion object {
        const val NAME = "welredor.db"

        fun create(context: Context): WelredorDatabase =
            Room.databaseBuilder(context, WelredorDatabase::class.java, NAME).build()
    }
}
