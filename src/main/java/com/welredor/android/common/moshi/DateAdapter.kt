package com.welredor.android.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Reads and writes dates as ISO-8601 UTC strings, e.g. 2024-05-01T10:00:00.000Z. */
object DateAdapter {
    private const val PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"

    private fun format() = SimpleDateFormat(PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** Null when [date] is not such a string. */
    @JvmStatic
    fun fromDateString(date: String): Date? =
        try {
            format().parse(date)
        } catch (e: ParseException) {
            null
        }

    @ToJson
    fun toJson(date: Date): String = format().format(date)

    @FromJson
    fun fromJson(date: String): Date? = fromDateString(date)
}
