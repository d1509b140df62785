package com.wd.mobile.player.media.data

import androidx.room.TypeConverter
import com.wd.mobile.core.util.ISO_8601_WITH_FRACTIONS
import java.time.LocalDateTime

/**
 * Dates are stored as text, and both directions use one format so a stored value parses back.
 */
object LocalDateTimeConverter {
    @TypeConverter
    @JvmStatic
    fun fromLocalDate(date: LocalDateTime): String {
        return date.format(ISO_8601_WITH_FRACTIONS)
    }

    @TypeConverter
    @JvmStatic
    fun toLocalDate(value: String): LocalDateTime {
        return LocalDateTime.parse(value, ISO_8601_WITH_FRACTIONS)
    }
}
