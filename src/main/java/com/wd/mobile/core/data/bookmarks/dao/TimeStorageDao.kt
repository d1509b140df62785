/*
 * Room DAO for the time_map table, offering a lookup by id, an insert and an in-place time update.
 */
package com.wd.mobile.core.data.bookmarks.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.wd.mobile.core.data.database.models.PlayerTimeMapEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface TimeStorageDao {

    @Query("Select * from time_map where id = :id")
    fun get(id: String) : Single<PlayerTimeMapEntity>

    /**
     * No conflict strategy is given, so Room's default abort applies when the id already exists.
     */
    @Insert
    fun add(timeMapEntity: PlayerTimeMapEntity) : Completable

    @Query("UPDATE time_map SET time = :time WHERE id = :id")
    fun set(id: String, time: Long): Completable
}
