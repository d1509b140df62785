/*
 * Base for a screen's action bar menu. inflate stores the menu and its hosting fragment, inflates
 * the subclass's menu resource and, when isApplyBarStyle is true, applies the bar style. Later
 * calls such as setBackButtonVisibility and updateState act only while that fragment has been set
 * and is resumed, so they do nothing before inflate runs.
 */
package com.news.screens.ui.screen.fragment

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.appcompat.app.ActionBar
import com.news.screens.models.base.Screen
import com.news.screens.ui.BaseContainerView

abstract class ScreenMenu(val barStyleApplier: BarStyleApplier) {

    /**
     * Set only by inflate; reading it earlier throws, which isCurrentVisibleFragment guards
     * against.
     */
    lateinit var fragment: BaseContainerScreenFragment

    var menu: Menu? = null

    open var showsBackButton: Boolean = false

    open var isApplyBarStyle: Boolean = true

    @MenuRes
    abstract fun getMenuRes(): Int

    abstract fun handleItemSelected(item: MenuItem)

    open fun inflate(menu: Menu, inflater: MenuInflater, fragment: BaseContainerScreenFragment) {
        this.menu = menu
        this.fragment = fragment

        inflater.inflate(getMenuRes(), menu)

        if (isApplyBarStyle) {
            barStyleApplier.applyStyle(fragment)
        }
    }

    open fun onScreenLoaded(screen: Screen<*>, screenView: BaseContainerView<*>) {
        // Do nothing.
    }

    /**
     * Applies the current showsBackButton value and reapplies the bar style, so changes made after
     * inflation still take effect on the action bar.
     */
    open fun setBackButtonVisibility() {
        if (isCurrentVisibleFragment()) {
            val actionBar: ActionBar? = fragment.getActionBar()
            actionBar?.setDisplayHomeAsUpEnabled(showsBackButton)

            if (isApplyBarStyle) {
                barStyleApplier.applyStyle(fragment)
            }
        }
    }

    open fun onStateUpdated() {
        // Do nothing
    }

    fun updateState() {
        if (isCurrentVisibleFragment()) {
            onStateUpdated()
        }
    }

    open fun isCurrentVisibleFragment(): Boolean {
        return this::fragment.isInitialized && fragment.isResumed
    }

}
