package com.zensario.tsliveen.ui.datepicker.tabbar.model

/**
 * A data class used to hold left and right arrows indicator visibility in the UI.
 * This data class is used in calculating visibility of left and right arrows indicators.
 */
data class ArrowsIndicatorUiModel(
    /** Greyed left arrow image view index used to make it visible */
    var leftArrowGreyedViewIndex: Int = -1,
    /** Greyed right arrow image view index used to make it visible */
    var rightArrowGreyedViewIndex: Int = -1,
    /** Left arrow image view index used to make it visible */
    var leftArrowViewIndex: Int = -1,
    /** Right arrow image view index used to make it visible */
    var rightArrowViewIndex: Int = -1,
)
