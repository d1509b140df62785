/*
 * Turns a date into a schedule title. A given day number that matches the date's day, or the day
 * before or after it, gets a localized today, yesterday or tomorrow string. Any other day gets an
 * uppercase day-and-month label.
 */
package com.zensario.tsliveen.ui.schedule

import android.content.Context
import com.zensario.tsliveen.R
import com.wd.mobile.core.domain.common.OrdinalDate
import com.wd.mobile.core.domain.schedules.DatesMapper
import java.time.LocalDateTime
import java.time.format.DateTimeFormatterBuilder
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatesMapperImpl @Inject constructor(
    private val context: Context,
    private val ordinalDate: OrdinalDate
) : DatesMapper {
    override fun getTitleForDate(date: LocalDateTime, dayOfMonth: Int): String {
        return when (dayOfMonth) {
            date.plusDays(1).dayOfMonth -> context.getString(R.string.yesterday)
            date.minusDays(1).dayOfMonth -> context.getString(R.string.tomorrow)
            date.dayOfMonth -> context.getString(R.string.today)
            else -> {
                // The formatter outputs a two-digit day, a "%s" placeholder and a short month
                // name. String.format then puts the suffix in the placeholder, so 5 March with
                // suffix "th" becomes "05TH MAR".
                val suffix = ordinalDate.getOrdinalSuffix(date.dayOfMonth)
                date.format(
                    DateTimeFormatterBuilder()
                        .appendValue(ChronoField.DAY_OF_MONTH, 2)
                        .appendLiteral("%s")
                        .appendLiteral(" ")
                        .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.SHORT)
                        .toFormatter()
                ).format(suffix).uppercase()
            }
        }
    }
}
