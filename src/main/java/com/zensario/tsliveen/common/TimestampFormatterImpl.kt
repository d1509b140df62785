/*
 * Formats millisecond values, an end instant and a java.time Duration into localized time labels.
 * Each method splits its input into hour, minute and second parts and picks one of several string
 * resources by which leading part is non-zero. The Context is used only to resolve those
 * resources. The two remainingTime overloads measure differently: one counts against the current
 * clock, the other against an offset given by the caller.
 */
package com.zensario.tsliveen.common

import android.content.Context
import com.zensario.tsliveen.R
import com.wd.mobile.core.domain.common.TimestampFormatter
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

class TimestampFormatterImpl(private val context: Context) : TimestampFormatter {

    /**
     * Hours are taken modulo 24, and the longest format whose leading part is non-zero wins. For
     * example, 3,725,000 ms gives 1, 2, 5 and the h_mm_ss resource, while 65,000 ms gives 0, 1, 5
     * and the mm_ss resource. A null value counts as zero, and anything under one second falls to
     * the empty resource.
     */
    override fun duration(duration: Long?): String {
        val position = duration ?: 0L
        val hrs = TimeUnit.MILLISECONDS.toHours(position).toInt() % 24
        val min = TimeUnit.MILLISECONDS.toMinutes(position).toInt() % 60
        val sec = TimeUnit.MILLISECONDS.toSeconds(position).toInt() % 60

        return when {
            hrs > 0 -> context.getString(
                R.string.h_mm_ss_elapsed_timestamp,
                hrs,
                min,
                sec,
            )

            min > 0 -> context.getString(
                R.string.mm_ss_elapsed_timestamp,
                min,
                sec,
            )

            sec > 0 -> context.getString(
                R.string.ss_elapsed_timestamp,
                sec,
            )

            else -> context.getString(R.string.empty_elapsed_timestamp)
        }
    }


    /**
     * Uses the same split and selection as duration, applied to a playback position, so a null
     * position also yields the empty resource.
     */
    override fun elapsedTime(position: Long?): String {
        val currentPosition = position ?: 0L
        val hrs = TimeUnit.MILLISECONDS.toHours(currentPosition).toInt() % 24
        val min = TimeUnit.MILLISECONDS.toMinutes(currentPosition).toInt() % 60
        val sec = TimeUnit.MILLISECONDS.toSeconds(currentPosition).toInt() % 60

        return when {
            hrs > 0 -> context.getString(
                R.string.h_mm_ss_elapsed_timestamp,
                hrs,
                min,
                sec,
            )

            min > 0 -> context.getString(
                R.string.mm_ss_elapsed_timestamp,
                min,
                sec,
            )

            sec > 0 -> context.getString(
                R.string.ss_elapsed_timestamp,
                sec,
            )

            else -> context.getString(R.string.empty_elapsed_timestamp)
        }
    }

    @Suppress("MagicNumber")
    override fun remainingTime(duration: Long?): String {
        // duration is read as an end time in epoch milliseconds, so the label counts down from
        // now. A null end leaves the empty string.
        val now = Instant.now().toEpochMilli()
        var remainingTime = ""
        duration?.let {
            val remaining = duration - now
            val hrsRemaining = TimeUnit.MILLISECONDS.toHours(remaining).toInt() % 24
            val minRemaining = TimeUnit.MILLISECONDS.toMinutes(remaining).toInt() % 60
            val secRemaining = TimeUnit.MILLISECONDS.toSeconds(remaining).toInt() % 60

            // If the end is 90 minutes ahead, this gives hrs 1, min 30 and the h_mm resource,
            // while exactly 2 h gives min 0 and the hours-only resource. Once the end has passed,
            // every part is zero or negative, so no branch matches and an empty string is
            // returned.
            if (hrsRemaining > 0 && minRemaining >= 1) {
                remainingTime = context.getString(
                    R.string.h_mm_remaining_timestamp,
                    hrsRemaining,
                    minRemaining,
                )
            } else if (hrsRemaining > 0 && minRemaining < 1) {
                remainingTime = context.getString(R.string.h_remaining_timestamp, hrsRemaining)
            } else if (minRemaining >= 1) {
                remainingTime = context.getString(R.string.mm_remaining_timestamp, minRemaining)
            } else if (minRemaining < 1 && secRemaining > 0) {
                remainingTime = context.getString(R.string.s_remaining_timestamp, secRemaining)
            }
        }

        return remainingTime
    }

    override fun remainingTime(duration: Duration?, offsetMs: Long): String {
        // A null duration counts as zero. The offset is subtracted and the result is cut to whole
        // minutes, so 65 min 30 s with offset 0 becomes 1 h 5 min and selects the h_mm resource.
        val remaining = (duration ?: Duration.ZERO)
            .minusMillis(offsetMs)
            .truncatedTo(ChronoUnit.MINUTES)

        val hours = remaining.toHoursPart()
        val minutes = remaining.toMinutesPart()
        val seconds = remaining.toSecondsPart()

        return when {
            hours > 0 && minutes >= 1 -> context.getString(
                R.string.h_mm_remaining_timestamp,
                hours,
                minutes,
            )

            hours > 0 && minutes < 1 -> context.getString(
                R.string.h_remaining_timestamp,
                hours,
            )

            minutes >= 1 -> context.getString(
                R.string.mm_remaining_timestamp,
                minutes,
            )

            minutes < 1 && seconds > 0 -> context.getString(
                R.string.s_remaining_timestamp,
                seconds,
            )

            // Reached when less than one minute is left after truncation. For example, 40 s
            // truncates to zero, which selects the show end label.
            seconds == 0 || remaining.seconds == 0L -> context.getString(
                R.string.show_end_timestamp,
            )

            else -> ""
        }
    }
}
