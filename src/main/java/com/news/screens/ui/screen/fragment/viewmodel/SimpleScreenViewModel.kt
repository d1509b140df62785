package com.news.screens.ui.screen.fragment.viewmodel

import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.EmptyScreenMenu
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.ScreenMenu

/**
 *  A [ScreenViewModel] which is designed for pure native screens that do not require loading any data
 *  from an external source.
 */
open class SimpleScreenViewModel constructor(
    val params: ScreenFragmentParams.Simple,
    val barStyleApplier: BarStyleApplier
) : ScreenViewModel(params) {
    override val screenMenu: ScreenMenu = EmptyScreenMenu(barStyleApplier)

    /**
     * screenMenu is declared above this block, so it is already set here. A subclass override of
     * load() runs before that subclass's own properties are initialized.
     */
    init {
        load()
    }

    override fun load() {}
}
