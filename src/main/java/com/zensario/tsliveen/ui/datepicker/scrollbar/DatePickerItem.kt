/*
 * One row of the date scrollbar: a title, the day reported on click, and a selection flag.
 */
package com.zensario.tsliveen.ui.datepicker.scrollbar

data class DatePickerItem(
    val title: String,
    val dayOfYear: Int,
    val isSelected: Boolean
)
