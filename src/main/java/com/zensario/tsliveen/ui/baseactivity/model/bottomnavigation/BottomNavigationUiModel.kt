/*
 * Holds the bottom bar's colors, its active and inactive text styles and its items, and looks up
 * an item by theater id.
 */
package com.zensario.tsliveen.ui.baseactivity.model.bottomnavigation

import com.wd.mobile.core.domain.appmetadata.entity.bottomnavigation.BottomNavigationColor
import com.wd.mobile.core.domain.appmetadata.entity.bottomnavigation.BottomNavigationItem
import com.wd.mobile.core.domain.appmetadata.entity.bottomnavigation.TextStyle

data class BottomNavigationUiModel(
    val colors: BottomNavigationColor,
    val activeTextStyle: TextStyle,
    val inactiveTextStyle: TextStyle,
    val items: List<BottomNavigationItem>
) {
    /**
     * Returns the first item whose theaterId matches, or null when none does.
     */
    fun getItemByTheaterId(theaterId: String): BottomNavigationItem? =
        items.find { it.theaterId == theaterId }
}
