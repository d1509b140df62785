package com.wd.mobile.frames.frames.podcasts.episodes.mapper

import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.frames.common.model.MediaType
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import java.util.concurrent.TimeUnit

/**
 * Each fragment ends with a space so TIME_FORMAT_STRING joins them as "1h 5 mins left".
 */
const val HOUR_FORMAT_STRING = "%sh "

const val MINUTE_FORMAT_STRING = "%s min "

const val MINUTES_FORMAT_STRING = "%s mins "

const val TIME_FORMAT_STRING = "%s%sleft"

const val LESS_THAN_A_MINUTE = "less than a minute "

const val EMPTY_STRING = ""

/**
 * Formats a duration in milliseconds as the remaining time, e.g. "1h 5 mins left".
 */
fun Long.formatTime(): String {
    val unit = TimeUnit.MILLISECONDS
    val hours = unit.toHours(this)

    val hourString = when (hours.toInt()) {
        0 -> EMPTY_STRING
        else -> HOUR_FORMAT_STRING.format(hours)
    }

    // This is the remainder after whole hours: 3,900,000 ms is 65 minutes and 1 hour, and 65 % 60
    // = 5.
    val minutes = when (hours) {
        0L -> unit.toMinutes(this)
        else -> unit.toMinutes(this) % (hours * 60)
    }
    val minutesString = when (minutes.toInt()) {
        // Exact hours drop the minute part ("2h left"), while under one minute with no hours reads
        // "less than a minute left".
        0 -> when (hours) {
            0L -> LESS_THAN_A_MINUTE
            else -> EMPTY_STRING
        }
        1 -> MINUTE_FORMAT_STRING.format(minutes)
        else -> MINUTES_FORMAT_STRING.format(minutes)
    }

    return TIME_FORMAT_STRING.format(hourString, minutesString)
}

/**
 * Returns the media duration, or 0 when the times are missing or the duration is not positive.
 */
fun Media?.getDurationInMilliseconds(): Long {
    val media = this ?: return 0L
    val endDateTimeUTC = media.endDateTimeUTC ?: return 0L
    val end = endDateTimeUTC.toLong()
    val startDateTimeUTC = media.startDateTimeUTC ?: return 0L
    val duration = end - startDateTimeUTC.toLong()
    return if (duration > 0L) duration else 0L
}

fun Media?.getFormattedDuration(): WDFrameText {
    val endDateTimeUTC = this?.endDateTimeUTC
    val startDateTimeUTC = this?.startDateTimeUTC
    // This needs durationFormat to be present, but its value doesn't shape the text.
    return if (endDateTimeUTC != null && startDateTimeUTC != null && this?.durationFormat != null) {
        Text((endDateTimeUTC.toLong() - startDateTimeUTC.toLong()).formatTime()).convertToWDFrameText()
    } else {
        WDFrameText.Empty
    }
}

fun Media?.getMediaType(): MediaType {
    return when (this?.extras?.get("type")) {
        "podcast" -> MediaType.Podcast
        "catchup" -> MediaType.CatchUp
        "live" -> MediaType.Live
        // A missing type maps to Empty, and any unrecognised type is treated as Live.
        null -> MediaType.Empty
        else -> MediaType.Live
    }
}
