/*
 * Parses a date string with the given pattern in the default locale into epoch milliseconds,
 * returning 0 for null or unparseable input.
 */
package com.wd.mobile.frames.common.tools

import java.text.SimpleDateFormat
import java.util.Locale

fun convertStringDateTimeToMillis(pattern : String, dateTimeString : String?) : Long {
    dateTimeString ?: return 0
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    return runCatching {
        format.parse(dateTimeString)?.time ?: 0
    }.getOrDefault(0)
}

fun currentTimeUtcMillis() = System.currentTimeMillis()

const val FIFTEEN_SECONDS_MILLIS = 15000L
