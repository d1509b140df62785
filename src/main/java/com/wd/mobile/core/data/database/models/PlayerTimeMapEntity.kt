/*
 * Each time_map row holds one time value for each id, and the id is the primary key.
 */
package com.wd.mobile.core.data.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "time_map")
data class PlayerTimeMapEntity(
    @PrimaryKey val id: String,
    val time: Long
)
