/*
 * Contract that formats playback positions, remaining time and durations as display strings.
 */
package com.wd.mobile.core.domain.common

import java.time.Duration

interface TimestampFormatter {

    fun elapsedTime(pos: Long?): String

    fun remainingTime(duration: Long?): String

    fun remainingTime(duration: Duration?, position: Long): String

    fun duration(duration: Long?): String
}
