/*
 * Registers the sleep-timer list item as a frame type. Factory builds a WDSleepTimerListItemFrame
 * from its params under SLEEP_TIMER_FRAME_TYPE, and ViewHolderFactory inflates
 * sleep_timer_list_item for that same key. The frame reports this key as its viewType, which pairs
 * each built frame with the holder that displays it.
 */
package com.wd.mobile.frames.frames.sleeptimer.listitem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.sylavel.newskit.audio.frame.SleepTimerFrame
import com.wd.mobile.frames.R

class WDSleepTimerListItemFrame(context: Context, params: WDSleepTimerListItemFrameParams) :
    SleepTimerFrame(context, params) {

    /**
     * Must match typeKey and getViewTypes below, or the frame would not reach
     * WDSleepTimerListItemViewHolder.
     */
    override val viewType: String get() {
        return SLEEP_TIMER_FRAME_TYPE
    }

    class Factory : FrameFactory<WDSleepTimerListItemFrameParams> {
        override fun paramClass(): Class<WDSleepTimerListItemFrameParams> = WDSleepTimerListItemFrameParams::class.java
        override fun typeKey(): String = SLEEP_TIMER_FRAME_TYPE
        override fun make(context: Context, params: WDSleepTimerListItemFrameParams): WDSleepTimerListItemFrame =
            WDSleepTimerListItemFrame(context, params)
    }

    class ViewHolderFactory : FrameViewHolderFactory<WDSleepTimerListItemViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(SLEEP_TIMER_FRAME_TYPE)

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): WDSleepTimerListItemViewHolder {
            // Passing parent with attachToRoot false gives the view the parent's layout params
            // without adding it to parent.
            val itemView: View = inflater.inflate(R.layout.sleep_timer_list_item, parent, false)
            return WDSleepTimerListItemViewHolder(itemView)
        }
    }
}
