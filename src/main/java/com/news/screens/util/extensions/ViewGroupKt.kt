/*
 * Casting and layout-parameter helpers for view hierarchies.
 */
package com.news.screens.util.extensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import timber.log.Timber

inline fun <reified T : ViewGroup> ViewParent.asViewGroup(): T = this as T

inline fun <reified T : ViewGroup.LayoutParams> ViewGroup.getNewLayoutParams(view: View, block: T.() -> Unit): T {
    // The view's current params are copied through the first single-argument constructor of T, or
    // else reused cast to T; the caller must still assign the result to the view.
    val layoutParams: T = T::class
        .constructors
        .firstOrNull { it.parameters.size == 1 }
        ?.call(view.layoutParams)
        ?: run {
            Timber.e("Could not reify LayoutParams. LayoutParams have not been changed.")
            view.layoutParams as T
        }
    block(layoutParams)
    return layoutParams
}
