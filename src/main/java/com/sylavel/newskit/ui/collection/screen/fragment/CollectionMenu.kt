/*
 * Declares the toolbar menu for collection screens: getMenuRes picks the collection_menu resource,
 * and picking the text_scale item calls the injected TextScaleCycler.
 */
package com.sylavel.newskit.ui.collection.screen.fragment

import android.view.MenuItem

import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenMenu
import com.sylavel.newskit.R

open class CollectionMenu(
        val textScaleCycler: TextScaleCycler,
        barStyleApplier: BarStyleApplier
) : ScreenMenu(barStyleApplier) {
    override fun getMenuRes(): Int = R.menu.collection_menu

    override fun handleItemSelected(item: MenuItem) {
        // Any other item id is ignored here and is not passed to the superclass.
        if (item.itemId == R.id.text_scale) {
            textScaleCycler.call()
        }
    }

}
