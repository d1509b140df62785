/*
 * Room access to the podcasts table: the full and brand-filtered lists are Flows that re-emit on
 * table changes, while writes replace the whole table at once.
 */
package com.wd.mobile.player.media.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PodcastsDao {
    @Query("DELETE FROM podcasts")
    suspend fun clearAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(podcasts: List<PodcastsEntity>)

    /**
     * Delete and insert run in one transaction, so readers never see the table empty between them.
     */
    @Transaction
    suspend fun clearAllAndInsert(podcasts: List<PodcastsEntity>) {
        clearAll()
        insertAll(podcasts)
    }

    @Query("SELECT * FROM podcasts")
    fun getPodcasts(): Flow<List<PodcastsEntity>>

    @Query("SELECT * FROM podcasts WHERE id = :podcastId")
    suspend fun getPodcastsByPodcastId(podcastId: String): PodcastsEntity

    @Query("SELECT * FROM podcasts WHERE brand_id = :brandId")
    fun getPodcastsByBrandId(brandId: String): Flow<List<PodcastsEntity>>
}
