/*
 * Finds the SleepTimerView with id sleep_timer_view inside the stored item view, searching again
 * on every call, without caching any result.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.view.View
import com.wd.mobile.frames.R
import com.wd.mobile.media.presentation.view.SleepTimerView

internal class SleepTimerViewLookup(private val itemView: View) : () -> SleepTimerView {
    override fun invoke(): SleepTimerView {
        return itemView.findViewById(R.id.sleep_timer_view)
    }
}
