/*
 * Returns the platform status_bar_height dimension in pixels, or null when getIdentifier finds no
 * such resource and returns 0.
 */
package com.news.screens.util.extensions

import android.content.res.Resources

fun Resources.getStatusBarHeightDimension(): Float? =
    getIdentifier("status_bar_height", "dimen", "android").let { id ->
        if (id > 0) getDimension(id) else null
    }
