/*
 * Window helpers: one returns a RecycledViewPool shared through a tag on the activity's root view,
 * and the other computes a view's padded area in window coordinates without the status bar.
 */
package com.news.screens.util.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import com.news.screens.R
import timber.log.Timber

/**
 * Attempts to retrieve a shared view pool.
 * Returns null if the activity cannot be found.
 */
fun View.getSharedViewPool(): RecycledViewPool? {
    val activity = ContextExtension.getActivity(context)
    if (activity == null) {
        Timber.e("unable to get activity from context. skipping usage of shared view holder")
        return null
    }

    val androidContentView = activity.findViewById<View>(android.R.id.content)
    val rootView = androidContentView.rootView
    // The pool lives as a tag on the root view, so every view in that window gets the same
    // instance, which is created on the first request.
    val existingPool = rootView.getTag(R.id.recycled_view_pool)
    return if (existingPool !is RecycledViewPool) {
        val pool = RecycledViewPool()
        rootView.setTag(R.id.recycled_view_pool, pool)
        pool
    } else {
        existingPool
    }
}

fun View.getWindowArea(): Rect {
    val point = IntArray(2)
    this.getLocationInWindow(point)

    val statusBarOffset = resources.getStatusBarHeightDimension()?.toInt() ?: 0

    val left = point[0] + this.paddingLeft
    // Example: a window y of 100, paddingTop 8 and a status bar of 24 give a top of 84, and
    // measuredHeight 300 with paddingBottom 8 gives a bottom of 368.
    val top = point[1] + this.paddingTop - statusBarOffset
    val right = point[0] + this.measuredWidth - this.paddingRight
    val bottom = point[1] + this.measuredHeight - this.paddingBottom - statusBarOffset

    return Rect(left, top, right, bottom)
}
