package com.welredor.android.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.alias.AliasDao
import app.events.EventDaoImpl
import com.welredor.android.event.db.EventDao
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.ErrorDaoImpl

/** Room's implementation of WelredorDatabase, in the form Room's code generator gives. */
@Suppress("ClassName")
class WelredorDatabase_Impl : WelredorDatabase() {
    private val eventDao by lazy { EventDaoImpl(this) }

    private val errorDao by lazy { ErrorDaoImpl(this) }

    override fun eventDao(): EventDao = eventDao

    override fun errorDao(): ErrorDao = errorDao

    private val aliasDao by lazy { AliasDao(this) }

    override fun aliasDao(): AliasDao = aliasDao

    override fun clearAllTables() = performClear(false, "events", "errors", AliasDao.TABLE)

    override fun createInvalidationTracker() = InvalidationTracker(this, "events", "errors", AliasDao.TABLE)

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_EVENTS)
                db.execSQL(CREATE_ERRORS)
                db.execSQL(AliasDao.CREATE)
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                listOf("events", "errors", AliasDao.TABLE).forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) = Unit

            override fun onOpen(db: SupportSQLiteDatabase) {
                internalInitInvalidationTracker(db)
            }
        }
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(RoomOpenHelper(config, delegate, HASH, HASH))
            .build()
        return config.sqliteOpenHelperFactory!!.create(configuration)
    }

    private companion object {
        const val VERSION = 1
        const val HASH = "welredor-events-errors-aliases-1"
        const val CREATE_EVENTS = "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`userId` TEXT, `name` TEXT, `time` INTEGER, `sessionId` TEXT, `visitId` TEXT, `segments` TEXT, " +
            "`properties` TEXT, `welredorId` TEXT)"
        const val CREATE_ERRORS = "CREATE TABLE IF NOT EXISTS `errors` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`platform` TEXT NOT NULL, `sdkVersion` TEXT NOT NULL, `qlRuntimeVersion` TEXT, `welredorJavascriptVersion` TEXT, " +
            "`timeStamp` INTEGER NOT NULL, `userId` TEXT, `errorMessage` TEXT, `stackTrace` TEXT, `additionDetails` TEXT, " +
            "`hostApp` TEXT, `device` TEXT, `isPublished` INTEGER NOT NULL)"
    }
}
