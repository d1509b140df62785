/*
 * Menu that inflates an empty menu resource and ignores item selections, keeping the inherited bar
 * styling.
 */
package com.news.screens.ui.screen.fragment

import android.view.MenuItem
import com.news.screens.R

open class EmptyScreenMenu(barStyleApplier: BarStyleApplier) :
    ScreenMenu(barStyleApplier) {
    override fun getMenuRes(): Int {
        return R.menu.empty_menu
    }

    override fun handleItemSelected(item: MenuItem) {
        // Do nothing.
    }
}
