/*
 * Resize a view by editing its layoutParams and reassigning them, which requests a new layout.
 */
package com.wd.mobile.frames.view

import android.view.View

fun View.setHeight(newHeight: Int) {
    layoutParams = layoutParams.apply {
        height = newHeight
    }
}

fun View.setWidth(newWidth: Int) {
    layoutParams = layoutParams.apply {
        width = newWidth
    }
}
