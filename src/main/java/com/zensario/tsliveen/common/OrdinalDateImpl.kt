/*
 * Formats a date as the day number plus an ordinal suffix from string resources, then the short
 * month name and a four-digit year. The formatter places a literal "%s" right after the day, and
 * getOrdinalDate fills that slot with the suffix through String.format.
 */
package com.zensario.tsliveen.common

import android.content.Context
import com.zensario.tsliveen.R
import com.wd.mobile.core.domain.common.OrdinalDate
import java.time.LocalDate
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.format.TextStyle
import java.time.temporal.ChronoField

internal class OrdinalDateImpl(private val context: Context) : OrdinalDate {
    /**
     * For 3 March 2024 this produces "3%s Mar 2024", where "%s" is later replaced by the
     * third-suffix string. EXCEEDS_PAD adds a sign only to years longer than four digits.
     */
    private val formatter = DateTimeFormatterBuilder()
        // day of month
        .appendValue(ChronoField.DAY_OF_MONTH)
        .appendLiteral("%s ")
        .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.SHORT)
        .appendLiteral(" ")
        .appendValue(ChronoField.YEAR_OF_ERA, 4, 4, SignStyle.EXCEEDS_PAD)
        .toFormatter()

    override fun getOrdinalDate(date: LocalDate): String {
        val day = date.dayOfMonth
        val suffix = getOrdinalSuffix(day)
        val pattern = date.format(formatter)
        return String.format(pattern, suffix)
    }

    /**
     * Days 11, 12 and 13 are not listed, so they and every other unlisted day take the n-th
     * suffix.
     */
    override fun getOrdinalSuffix(day: Int): String {
        return when (day) {
            1, 21, 31 -> context.getString(R.string.ordinal_first)
            2, 22 -> context.getString(R.string.ordinal_second)
            3, 23 -> context.getString(R.string.ordinal_third)
            else -> context.getString(R.string.ordinal_n_th)
        }
    }
}
