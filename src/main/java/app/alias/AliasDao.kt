package app.alias

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import io.reactivex.Flowable
import java.util.Date

/** DAO of the `aliases` table: the user's aliases by name, each with an optional expiry. */
class AliasDao(private val database: RoomDatabase) {
    data class AliasEntity(val name: String, val value: String, val expiry: Date?)

    /** All aliases; emits again whenever the table changes. */
    fun aliases(): Flowable<List<AliasEntity>> =
        RxRoom.createFlowable(database, false, arrayOf(TABLE)) {
            database.query("SELECT name, value, expiry FROM aliases ORDER BY name", null).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor else null }.map {
                    AliasEntity(it.getString(0), it.getString(1), if (it.isNull(2)) null else Date(it.getLong(2)))
                }.toList()
            }
        }

    /** Stores the aliases, replacing any with the same name. */
    fun upsert(aliases: List<AliasEntity>) = database.runInTransaction {
        aliases.forEach {
            database.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO aliases (name, value, expiry) VALUES (?, ?, ?)",
                arrayOf<Any?>(it.name, it.value, it.expiry?.time)
            )
        }
    }

    /** Deletes the aliases expiring at or before [time] and returns their names. */
    fun deleteAliasesExpiringAt(time: Long): List<String> = database.runInTransaction<List<String>> {
        val names = database.query("SELECT name FROM aliases WHERE expiry <= ?", arrayOf(time)).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }
        database.openHelper.writableDatabase.execSQL("DELETE FROM aliases WHERE expiry <= ?", arrayOf(time))
        names
    }

    companion object {
        const val TABLE = "aliases"
        const val CREATE = "CREATE TABLE IF NOT EXISTS `aliases` (`name` TEXT PRIMARY KEY NOT NULL, `value` TEXT NOT NULL, `expiry` INTEGER)"
    }
}
