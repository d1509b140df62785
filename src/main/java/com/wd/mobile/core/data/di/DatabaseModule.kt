/*
 * Dagger module that builds the app's Room database once and hands out its DAO. The database is
 * opened by file name with two migrations chained, so an install at version 1 or 2 reaches version
 * 3. The DAO provider depends on the database binding, so every DAO it returns comes from that
 * single database instance.
 */
package com.wd.mobile.core.data.di

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.wd.mobile.core.data.bookmarks.dao.TimeStorageDao
import com.wd.mobile.core.data.database.WDDataBase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideWDDataBase(context: Context): WDDataBase {
        val database = Room.databaseBuilder(
            context,
            WDDataBase::class.java,
            NONE_SENSITIVE_DB
        ).addMigrations(object : Migration(1, 2) {

            // Migrating from version 1 to 2 creates two tables that version 3 no longer declares.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`cpn` TEXT NOT NULL, `gender` TEXT NOT NULL, `yob` TEXT NOT NULL, PRIMARY KEY(`cpn`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `user_details` (`cookie` TEXT NOT NULL, `cpn` TEXT NOT NULL, PRIMARY KEY(`cookie`))")
            }
        }).addMigrations(object : Migration(2, 3) {

            // Migrating from version 2 to 3 drops those tables again, leaving the schema matching
            // WDDataBase's sole entity.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `user_profile`")
                database.execSQL("DROP TABLE IF EXISTS `user_details`")
            }
        }).build()
        return database
    }

    @Provides
    @Singleton
    fun provideTimeStorageDao(database: WDDataBase): TimeStorageDao {
        return database.timeStorageDao()
    }

    companion object {
        private const val NONE_SENSITIVE_DB = "none_sensitive_db"
    }
}
