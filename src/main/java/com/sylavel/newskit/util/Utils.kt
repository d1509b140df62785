package com.sylavel.newskit.util

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object Utils {
    /**
     * The date, written in [dateFormat], as a span relative to now ("5 minutes ago"); the date as
     * given when it does not parse.
     */
    @JvmStatic
    fun getRelativeDateString(date: String, dateFormat: String): String {
        val time = try {
            SimpleDateFormat(dateFormat, Locale.US).parse(date)?.time
        } catch (e: ParseException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        } ?: return date
        return DateUtils.getRelativeTimeSpanString(
            time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
        ).toString()
    }
}
