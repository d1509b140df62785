package com.news.screens.ui.screen.fragment.viewmodel

import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.EmptyScreenMenu
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.ScreenMenu

/**
 * A [ScreenViewModel] which is designed for pure native screens that do not require loading any data
 * from an external source.
 */
open class EmptyScreenViewModel constructor(
    val params: ScreenFragmentParams.Empty,
    val barStyleApplier: BarStyleApplier
) : ScreenViewModel(params) {
    override val screenMenu: ScreenMenu = EmptyScreenMenu(barStyleApplier)

    /**
     * No data to fetch for an empty screen, so loading is a no-op and the screen is never waiting
     * on a result.
     */
    override fun load() {}
}
