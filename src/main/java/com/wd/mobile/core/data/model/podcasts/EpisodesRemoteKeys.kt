/*
 * Room table keeping, per podcast id, a nullable next page number and a lastUpdated long.
 */
package com.wd.mobile.core.data.model.podcasts

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "episodes_remote_keys")
data class EpisodesRemoteKeys(
    @PrimaryKey val podcastId: String,
    val nextPage: Int?,
    val lastUpdated: Long
)
