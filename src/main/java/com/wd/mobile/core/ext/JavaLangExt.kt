package com.wd.mobile.core.ext

import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit

// Constants
private const val EMPTY_STRING = ""
private const val HOUR_FORMAT_STRING = "%sh "
private const val LESS_THAN_A_MINUTE = "less than a minute "
private const val MINUTES_FORMAT_STRING = "%s mins "
private const val MINUTE_FORMAT_STRING = "%s min "
private const val TIME_FORMAT_STRING = "%s%sleft"
private const val TIME_INITIALIZED = 0L

/**
 * Checks if the string contains the other string, ignoring case.
 * @receiver String The string to check.
 * @param other String?  The substring to check for.
 * @return Boolean True if the string contains the substring, ignoring case.
 */
fun String?.containsCaseInsensitive(other: String?): Boolean {
    return if (this != null && other != null) {
        this.lowercase(Locale.getDefault()).contains(
            other.lowercase(Locale.getDefault())
        )
    } else {
        // With a null on either side, this is true only when both are null.
        this == other
    }
}

/**
 * Formats a duration as the hours and minutes that are left
 * @receiver Long The duration in milliseconds.
 * @return String The formatted time
 */
fun Long.formatTime(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val hoursStr = when (hours.toInt()) {
        0 -> EMPTY_STRING
        else -> HOUR_FORMAT_STRING.format(hours)
    }

    val mins = if (hours == 0L) {
        TimeUnit.MILLISECONDS.toMinutes(this)
    } else {
        // The remainder drops the whole hours. For example, 9,000,000 ms is 150 min, and 150 % 120
        // = 30, giving "2h 30 mins left".
        TimeUnit.MILLISECONDS.toMinutes(this) % (hours * 60)
    }

    val minsStr = when (mins.toInt()) {
        // Under a minute reads "less than a minute left". Whole hours drop the minutes part, e.g.
        // "1h left".
        0 -> if (hours == 0L) LESS_THAN_A_MINUTE else EMPTY_STRING
        1 -> MINUTE_FORMAT_STRING.format(mins)
        else -> MINUTES_FORMAT_STRING.format(mins)
    }

    return TIME_FORMAT_STRING.format(hoursStr, minsStr)
}

/**
 * The string this is read on, URL encoded; a null string is encoded as an empty one
 */
val String?.urlEncoded: String
    @Throws(UnsupportedEncodingException::class)
    get() {
        return if (Charset.isSupported("UTF-8")) {
            URLEncoder.encode(this ?: EMPTY_STRING, "UTF-8")
        } else {
            // The one-argument overload encodes with the platform default charset.
            URLEncoder.encode(this ?: EMPTY_STRING)
        }
    }

fun String?.toUri(): Uri {
    // Null maps to Uri.EMPTY, never to null.
    return this?.let { Uri.parse(it) } ?: Uri.EMPTY
}

fun checkActivityValid(activity: android.app.Activity?, block: (android.app.Activity) -> Unit) { if (activity != null && !activity.isFinishing && !activity.isDestroyed) block(activity) }
