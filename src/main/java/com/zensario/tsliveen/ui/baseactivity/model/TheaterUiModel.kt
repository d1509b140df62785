/*
 * Holds theater screen state: the mapper fills in default ids, a non-negative tab index, tabs and
 * the chosen date bar.
 */
package com.zensario.tsliveen.ui.baseactivity.model

import com.wd.mobile.core.domain.theatermetadata.entity.TabContent

data class TheaterUiModel(
    val defaultScreenId: String,
    val defaultDateId: Int,
    val selectedTabBar: Int,
    val tabs: List<TabContent>,
    val dateBar: DatePickerUiModel
)
