/*
 * Declares turning a date-time plus day offset into a title.
 */
package com.wd.mobile.core.domain.schedules

import java.time.LocalDateTime

interface DatesMapper {
    fun getTitleForDate(dateTime: LocalDateTime, dayOffset: Int): String
}
