@file:JvmName("ChangeBackgroundActionKt")

package com.news.screens.models.base

import android.view.View

import com.news.screens.ui.BaseContainerView

/** Walks up the view hierarchy to the nearest enclosing [BaseContainerView]. */
fun View.findContainerView(): BaseContainerView<*>? {
    // Returns null once a parent is not a View, such as at the root.
    return parent as? BaseContainerView<*> ?: (parent as? View)?.findContainerView()
}
