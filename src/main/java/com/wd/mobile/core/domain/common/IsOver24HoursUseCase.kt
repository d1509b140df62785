/*
 * Checks whether a timestamp string lies more than 4320 hours (180 days) before the injected
 * Calendar's time, and records the first non-empty timestamp as the stored email creation time.
 */
package com.wd.mobile.core.domain.common

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class IsOver24HoursUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val calendar: Calendar,
) {

    private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss".toString(), Locale.getDefault())
    fun buildUseCase(params: String): Boolean {
        return try {
            // This runs before parsing, so even an unparseable value is stored, but only when
            // nothing was stored yet.
            if (userPreferencesRepository.emailCreatedTime.isEmpty() && params.isNotEmpty())
                userPreferencesRepository.emailCreatedTime = params

            val targetDate = formatter.parse(params)
            val currentDate = calendar.time
            val timeDifference = targetDate?.let { currentDate.time - it.time }
            // For example, a timestamp 181 days old gives about 4344 hours, which is above 4320,
            // so the result is true.
            timeDifference != null && timeDifference > TimeUnit.HOURS.toMillis(4320)
        } catch (e: Exception) {
            false
        }
    }
}
