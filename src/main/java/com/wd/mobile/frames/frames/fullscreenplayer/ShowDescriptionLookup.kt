/*
 * Finds the AsyncTextView with id playerShowDateTime inside the stored item view, searching again
 * on every call, without caching.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.view.View
import com.news.screens.ui.misc.AsyncTextView
import com.wd.mobile.frames.R

internal class ShowDescriptionLookup(private val itemView: View) : () -> AsyncTextView {
    override fun invoke(): AsyncTextView {
        return itemView.findViewById(R.id.playerShowDateTime)
    }
}
