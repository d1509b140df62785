/*
 * Formats a duration in milliseconds as remaining time in hours and minutes, leaving out any part
 * that is zero. For example, 5,400,000 ms gives 1 hour and 90 total minutes, 90 % 60 is 30, and
 * the result is "1h 30m remaining". 7,200,000 gives "2h remaining", and anything under a minute
 * gives "remaining".
 */
package com.wd.mobile.frames.common.tools

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WDTimeRemainingFormatter @Inject constructor() {

    fun formatTime(milliseconds: Long): String {
        val hour = TimeUnit.MILLISECONDS.toHours(milliseconds)

        val hourFormat = if (hour.toInt() == 0) {
            EMPTY_STRING
        } else {
            String.format(HOUR_FORMAT_STRING, hour)
        }

        val minutes = if (hour == 0L) {
            TimeUnit.MILLISECONDS.toMinutes(milliseconds)
        } else {
            // Total minutes modulo hour*60 leaves the minutes past the last full hour, since that
            // remainder is under 60 and so under hour*60 for any hour of 1 or more.
            TimeUnit.MILLISECONDS.toMinutes(milliseconds) % (hour * 60)
        }

        val minutesFormat = if (minutes.toInt() == 0) {
            EMPTY_STRING
        } else {
            String.format(MINUTE_FORMAT_STRING, minutes)
        }

        return String.format(TIME_FORMAT_STRING, hourFormat, minutesFormat)
    }


    companion object {
        const val EMPTY_STRING = ""
        const val TIME_FORMAT_STRING = "%s%sremaining"
        const val HOUR_FORMAT_STRING = "%sh "
        const val MINUTE_FORMAT_STRING = "%sm "
    }
}
