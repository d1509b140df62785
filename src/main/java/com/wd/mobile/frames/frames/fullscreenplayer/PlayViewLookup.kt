/*
 * Finds the PlayView with id play_view inside the stored item view, searching again on every call,
 * without caching.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.view.View
import com.wd.mobile.frames.R
import com.wd.mobile.frames.view.PlayView

internal class PlayViewLookup(private val itemView: View) : () -> PlayView {
    override fun invoke(): PlayView {
        return itemView.findViewById(R.id.play_view)
    }
}
