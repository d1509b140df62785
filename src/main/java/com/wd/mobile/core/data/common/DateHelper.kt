/*
 * Formats epoch milliseconds as text using a pattern the caller gives, the default locale and the
 * default time zone.
 */
package com.wd.mobile.core.data.common

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class DateHelper @Inject constructor() {

    @SuppressLint("SimpleDateFormat")
    fun parseTimestampToString(format: String, timestamp: Long): String {
        // Creating a fresh formatter on each call avoids sharing one between threads.
        return SimpleDateFormat(format, Locale.getDefault()).format(
            Date(
                timestamp
            )
        )
    }
}
