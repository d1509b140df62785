@file:JvmName("DatePickerItemKt")

package com.zensario.tsliveen.ui.datepicker.scrollbar

import com.wd.mobile.core.domain.theatermetadata.entity.DateContent

/**
 * Items are unselected unless the caller passes isSelected = true.
 */
fun DateContent.toPickerItem(isSelected: Boolean = false) = DatePickerItem(
    title,
    analytics,
    isSelected
)
