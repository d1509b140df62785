/*
 * Models the schedule screen as one of three states: loading, an error carrying a message, or
 * loaded content that bundles the carousel, date picker and schedule lists with a position for
 * each.
 */
package com.zensario.tsliveen.ui.schedule

import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickerItem
import com.wd.mobile.core.data.model.CarouselItem

sealed class ScheduleUiState {
    object Loading : ScheduleUiState()

    data class Loaded(
        val carouselItems: List<CarouselItem>,
        val carouselPosition: Int,
        val datesList: List<DatePickerItem>,
        val datesPosition: Int,
        val schedulesList: List<ScheduleAdapterItem>,
        val scrollPosition: Int,
    ) : ScheduleUiState()

    data class Error(val errorMessage: String) : ScheduleUiState()
}
