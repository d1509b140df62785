/*
 * Contract for rendering day numbers with ordinal suffixes and whole dates in ordinal form.
 */
package com.wd.mobile.core.domain.common

import java.time.LocalDate

interface OrdinalDate {
    fun getOrdinalSuffix(day: Int): String
    fun getOrdinalDate(date: LocalDate): String
}
