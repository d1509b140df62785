/*
 * Lets Room store LocalDateTime values as ISO local date-time text and parse them back to the same
 * timestamp.
 */
package com.wd.mobile.player.media.data

import androidx.room.TypeConverter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME

object LocalDateTimeConverter {
    @TypeConverter
    @JvmStatic
    fun fromLocalDate(date: LocalDateTime): String {
        return date.format(ISO_LOCAL_DATE_TIME)
    }

    @TypeConverter
    @JvmStatic
    fun toLocalDate(value: String): LocalDateTime {
        // Throws DateTimeParseException on stored text that is not in that form.
        return LocalDateTime.parse(value, ISO_LOCAL_DATE_TIME)
    }
}
