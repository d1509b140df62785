package com.zensario.tsliveen.ui.datepicker.tabbar.mapper

import com.zensario.tsliveen.ui.datepicker.tabbar.model.ArrowsIndicatorUiModel
import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToPresentation

import javax.inject.Inject

class ArrowsIndicatorUiModelMapper @Inject constructor() :
    BaseMapperToPresentation<ArrowsIndicatorUiModelMapper.Params, ArrowsIndicatorUiModel> {

    /**
     * This method decides the arrow indicator UI model.
     * Available arrow colors options are greyed and filled.
     * Indices that are not set stay at -1.
     */
    private fun processLeftAndRightArrows(selectedTabPosition: Int, tabCount: Int): ArrowsIndicatorUiModel {
        val arrowsIndicatorUiModel = ArrowsIndicatorUiModel()
        val previousTabPosition = selectedTabPosition - TAB_INCREMENTAL_INDEX

        // Only index 2 and above take this branch; tabs 0 and 1 fall through to the greyed left
        // arrow below.
        if (selectedTabPosition != TAB_FIRST_INDEX && previousTabPosition != TAB_FIRST_INDEX) {
            val lastTabPosition = tabCount - TAB_INCREMENTAL_INDEX
            val penultimateTabPosition = tabCount - TAB_PENULTIMATE_INDEX

            // Near the end the right arrow is greyed: at the selected index on the last tab, one
            // ahead on the penultimate. E.g. 5 tabs, tab 3 selected: greyed right 4, left 2, plain
            // right stays -1.
            if (selectedTabPosition == lastTabPosition || selectedTabPosition == penultimateTabPosition) {
                arrowsIndicatorUiModel.rightArrowGreyedViewIndex = when (selectedTabPosition == lastTabPosition) {
                    true -> selectedTabPosition
                    else -> selectedTabPosition + 1
                }
            }
            // On the last tab the left arrow sits two places back rather than one.
            arrowsIndicatorUiModel.leftArrowViewIndex = when (selectedTabPosition == lastTabPosition) {
                true -> selectedTabPosition - TAB_PENULTIMATE_INDEX
                else -> previousTabPosition
            }
            if (selectedTabPosition != penultimateTabPosition) {
                arrowsIndicatorUiModel.rightArrowViewIndex = selectedTabPosition + 1
            }
            return arrowsIndicatorUiModel
        }

        // First or second tab selected
        arrowsIndicatorUiModel.leftArrowGreyedViewIndex = when (selectedTabPosition > 0) {
            true -> selectedTabPosition - 1
            else -> 0
        }
        // Tab 0 sets no plain right arrow; tab 1 sets it at 2.
        if (selectedTabPosition != TAB_FIRST_INDEX) {
            arrowsIndicatorUiModel.rightArrowViewIndex = selectedTabPosition + 1
        }

        return arrowsIndicatorUiModel
    }

    override fun mapToPresentation(toBeTransformed: Params): ArrowsIndicatorUiModel {
        return processLeftAndRightArrows(toBeTransformed.selectedTabPosition, toBeTransformed.totalTabCount)
    }

    data class Params(
        /** The currently selected tab position */
        val selectedTabPosition: Int,
        /** Number of tabs in the tab bar */
        val totalTabCount: Int,
    )

    companion object {
        /** First tab index which is zero */
        private const val TAB_FIRST_INDEX = 0
        /** Second last tab offset from the tab count */
        private const val TAB_PENULTIMATE_INDEX = 2
        /** Incremental position index which one */
        private const val TAB_INCREMENTAL_INDEX = 1
    }
}
