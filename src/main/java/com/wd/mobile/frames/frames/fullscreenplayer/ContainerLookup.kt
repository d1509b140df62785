/*
 * Finds the view with id container inside the stored item view, searching again on every call,
 * without caching.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.view.View
import com.wd.mobile.frames.R

internal class ContainerLookup(private val itemView: View) : () -> View {
    override fun invoke(): View {
        return itemView.findViewById(R.id.container)
    }
}
