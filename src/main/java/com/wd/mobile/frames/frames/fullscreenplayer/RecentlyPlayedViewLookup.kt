/*
 * Finds the RecentlyPlayedView with id recently_played_view inside the stored item view, searching
 * again on every call, without caching any result.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.view.View
import com.wd.mobile.frames.R
import com.wd.mobile.media.presentation.view.RecentlyPlayedView

internal class RecentlyPlayedViewLookup(private val itemView: View) : () -> RecentlyPlayedView {
    override fun invoke(): RecentlyPlayedView {
        return itemView.findViewById(R.id.recently_played_view)
    }
}
