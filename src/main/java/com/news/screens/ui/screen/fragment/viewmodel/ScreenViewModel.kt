/*
 * Base view model for a screen fragment: each subclass supplies the ScreenMenu in screenMenu and
 * decides what load() does. The fragment hands menu inflation, item selection and screen-loaded
 * events to this class, which passes each one on to that menu.
 */
package com.news.screens.ui.screen.fragment.viewmodel

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.lifecycle.LifecycleObserver

import com.news.screens.models.base.Screen
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.common.BaseViewModel
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.ScreenMenu

abstract class ScreenViewModel constructor(private val params: ScreenFragmentParams): BaseViewModel(), LifecycleObserver {
    abstract val screenMenu: ScreenMenu

    abstract fun load()

    /**
     * Holds no state of its own, since reads and writes go straight to the flag on screenMenu.
     */
    var isApplyBarStyle: Boolean
        get() = screenMenu.isApplyBarStyle
        set(value) { screenMenu.isApplyBarStyle = value }

    open fun onScreenLoaded(screen: Screen<*>, screenView: BaseContainerView<*>, animate: Boolean = true) {
        screenMenu.onScreenLoaded(screen, screenView)
    }

    open fun inflateMenu(menu: Menu, inflater: MenuInflater, fragment: BaseContainerScreenFragment) {
        screenMenu.inflate(menu, inflater, fragment)
        // Refreshes back-button visibility and menu state right after inflation, through the
        // overridable updateMenu.
        updateMenu()
    }

    open fun handleMenuItemSelected(item: MenuItem) {
        screenMenu.handleItemSelected(item)
    }

    open fun updateMenu() {
        screenMenu.setBackButtonVisibility()
        screenMenu.updateState()
    }
}
