/*
 * Finds the AsyncTextView with id duration_view inside the stored item view, searching again on
 * every call, without caching.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.view.View
import com.news.screens.ui.misc.AsyncTextView
import com.wd.mobile.frames.R

internal class DurationViewLookup(private val itemView: View) : () -> AsyncTextView {
    override fun invoke(): AsyncTextView {
        return itemView.findViewById(R.id.duration_view)
    }
}
