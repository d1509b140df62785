/*
 * View model for a collection screen fragment that builds its CollectionMenu from the Injected
 * holder's TextScaleCycler, so the text_scale item cycles text size.
 */
package com.sylavel.newskit.ui.collection.screen.fragment

import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenMenu
import com.news.screens.ui.screen.fragment.viewmodel.SimpleScreenViewModel

open class CollectionScreenViewModel(
        val injected: Injected,
        private val collectionParams: CollectionParams
) : SimpleScreenViewModel(collectionParams, injected.barStyleApplier) {
    open class Injected(val textScaleCycler: TextScaleCycler, val barStyleApplier: BarStyleApplier)

    override val screenMenu: ScreenMenu = CollectionMenu(textScaleCycler, barStyleApplier)

    /**
     * Reads through the constructor's injected holder, which is already set before screenMenu is
     * initialised.
     */
    val textScaleCycler get() = injected.textScaleCycler
}
