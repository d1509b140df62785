/*
 * Wraps a Kotlin lambda in a DebouncedOnClickListener so that the view's clicks reach it through
 * onDebouncedClick.
 */
package com.sylavel.newskit.util.extensions

import android.view.View

import com.wd.mobile.core.ext.DebouncedOnClickListener

fun View.setDebouncedClickListener(listener: (View) -> Unit) {
    setOnClickListener(object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) = listener(v)
    })
}
