/*
 * Finds the ExpandableTextView with id playerShowTitle inside the stored item view, searching
 * again on every call, without caching.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.view.View
import com.wd.mobile.frames.R
import com.wd.mobile.frames.view.ExpandableTextView

internal class ShowTitleLookup(private val itemView: View) : () -> ExpandableTextView {
    override fun invoke(): ExpandableTextView {
        return itemView.findViewById(R.id.playerShowTitle)
    }
}
