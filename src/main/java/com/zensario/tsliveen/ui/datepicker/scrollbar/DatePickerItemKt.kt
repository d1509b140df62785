@file:JvmName("DatePickerItemKt")

package com.zensario.tsliveen.ui.datepicker.scrollbar

import com.wd.mobile.core.domain.theatermetadata.entity.DateContent
import java.time.LocalDate

/**
 * Items are unselected unless the caller passes isSelected = true. The day of year is read from the
 * date's ISO day (yyyy-MM-dd...); a date without one gives -1.
 */
fun DateContent.toPickerItem(isSelected: Boolean = false) = DatePickerItem(
    title,
    runCatching { LocalDate.parse(date.take(10)).dayOfYear }.getOrDefault(-1),
    isSelected
)
