/*
 * Describes one stored error report row, with platform and hostApp persisted through their type
 * converters.
 */
package com.welredor.android.internal.errorreporting.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.welredor.android.context.Platform
import converters.PlatformConverters
import errorconverters.HostAppConverters
import java.util.Date

/**
 * An id of 0 lets Room assign the row id on insert, and isPublished starts false so new rows
 * appear in unpublishedErrors.
 */
@Entity(tableName = "errors")
internal data class ErrorEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @field:TypeConverters(PlatformConverters::class)
    val platform: Platform,

    val sdkVersion: String,

    val qlRuntimeVersion: String?,

    val welredorJavascriptVersion: String?,

    val timeStamp: Date,

    val userId: String?,

    val errorMessage: String?,

    val stackTrace: String?,

    val additionDetails: String?,

    @field:TypeConverters(HostAppConverters::class)
    val hostApp: HostApp?,

    val device: String?,

    val isPublished: Boolean = false
)
