package com.zensario.tsliveen.ui.view

import android.view.View
import android.view.ViewGroup

/**
 * Listens for changes in [WindowInsetsConstraintLayout] view hierarchy and applies insets.
 */
internal class ConstraintLayoutHierarchyListener : ViewGroup.OnHierarchyChangeListener {
    /**
     * A child added later would miss insets already dispatched, so every add or removal requests a
     * new pass.
     */
    override fun onChildViewAdded(parent: View?, child: View?) {
        parent?.requestApplyInsets() // grabs insets each time view hierarchy changes
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        parent?.requestApplyInsets() // grabs insets each time view hierarchy changes
    }
}
