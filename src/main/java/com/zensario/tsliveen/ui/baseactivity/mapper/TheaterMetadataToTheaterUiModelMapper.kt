/*
 * Builds a TheaterUiModel from a TheaterMetaDataEntity. The entity's date picker type decides
 * which DatePickerUiModel wraps its dates, and the caller's tab index is clamped so negative
 * values become zero. Default ids and tabs are passed through unchanged.
 */
package com.zensario.tsliveen.ui.baseactivity.mapper

import android.content.Context

import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.baseactivity.model.DatePickerUiModel
import com.zensario.tsliveen.ui.baseactivity.model.TheaterUiModel
import com.wd.mobile.core.domain.theatermetadata.entity.TheaterMetaDataEntity

import javax.inject.Inject

class TheaterMetadataToTheaterUiModelMapper @Inject constructor(
    private val context: Context,
) {
    fun mapToPresentation(toBeTransformed: TheaterMetaDataEntity, tabBarSelectedIndex: Int): TheaterUiModel {
        // Only the exact string "scrollBar" picks the scroll bar; any other type, empty or
        // unknown, gives a tab bar.
        val datePickerModel = if (toBeTransformed.datePickerType == DATE_PICKER_SCROLL_BAR_TYPE) {
            // getDimension returns pixels as a float, and toInt truncates it, so 12.7px becomes an
            // offset of 12.
            DatePickerUiModel.ScrollBar(
                context.resources.getDimension(R.dimen.date_picker_selected_position_offset).toInt(),
                toBeTransformed.dates
            )
        } else {
            DatePickerUiModel.TabBar(toBeTransformed.dates)
        }

        // An index of -1 becomes 0, while 3 stays 3; other values pass through as given.
        return TheaterUiModel(
            defaultScreenId = toBeTransformed.defaultScreenId,
            defaultDateId = toBeTransformed.defaultDateId,
            selectedTabBar = if (tabBarSelectedIndex < 0) 0 else tabBarSelectedIndex,
            tabs = toBeTransformed.tabs,
            dateBar = datePickerModel
        )
    }

    companion object {
        private const val DATE_PICKER_SCROLL_BAR_TYPE = "scrollBar"
    }
}
