/*
 * Two date-picker layouts share a date list; only ScrollBar also holds a pixel offset.
 */
package com.zensario.tsliveen.ui.baseactivity.model

import com.wd.mobile.core.domain.theatermetadata.entity.DateContent

sealed class DatePickerUiModel {
    data class TabBar(val dates: List<DateContent>) : DatePickerUiModel()
    data class ScrollBar(val offset: Int, val dates: List<DateContent>) : DatePickerUiModel()
}
