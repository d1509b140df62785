package com.wd.mobile.player.media.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wd.mobile.core.data.model.MediaPlaybackEntity

/** Saved playback positions (table time_map), one row per media id. */
@Dao
interface MediaPlaybackDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(mediaPlaybackEntity: MediaPlaybackEntity)

    @Query("SELECT * FROM time_map WHERE id = :mediaId")
    suspend fun get(mediaId: String): MediaPlaybackEntity?

    @Query("DELETE FROM time_map")
    suspend fun deleteAll()
}
