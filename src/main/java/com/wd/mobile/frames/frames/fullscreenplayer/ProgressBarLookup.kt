/*
 * Finds the ProgressBarView with id progress_bar inside the stored item view, searching again on
 * every call, without caching any result.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.view.View
import com.wd.mobile.frames.R
import com.wd.mobile.media.presentation.view.ProgressBarView

internal class ProgressBarLookup(private val itemView: View) : () -> ProgressBarView {
    override fun invoke(): ProgressBarView {
        return itemView.findViewById(R.id.progress_bar)
    }
}
