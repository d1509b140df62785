/*
 * Reuses the library sleep timer frame and view holder but registers them under this module's own
 * key, so the module's sleep_timer_frame layout is inflated instead. One constant serves as both
 * the factory's type key and the frame's view type. That shared constant ties frames built by
 * Factory to this ViewHolderFactory.
 */
package com.wd.mobile.frames.frames.sleeptimer.customsleeptimer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.sylavel.newskit.audio.frame.SleepTimerFrame
import com.wd.mobile.frames.R

class WDSleepTimerFrame(context: Context, params: WDSleepTimerFrameParams) : SleepTimerFrame(context, params) {

    override val viewType: String get() = SLEEP_TIMER_FRAME_TYPE

    /**
     * View holder factory that renders the sleep timer frame with this module's own layout
     */
    class ViewHolderFactory : FrameViewHolderFactory<SleepTimerFrame.ViewHolder> {
        override fun getViewTypes() = arrayOf(SLEEP_TIMER_FRAME_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): SleepTimerFrame.ViewHolder {
            val view = inflater.inflate(R.layout.sleep_timer_frame, parent, false)
            return SleepTimerFrame.ViewHolder(view)
        }
    }

    /**
     * Frame factory registering this sleep timer frame under its own type key
     */
    class Factory : FrameFactory<WDSleepTimerFrameParams> {
        override fun paramClass() = WDSleepTimerFrameParams::class.java
        override fun make(context: Context, params: WDSleepTimerFrameParams) = WDSleepTimerFrame(context, params)
        override fun typeKey() = SLEEP_TIMER_FRAME_TYPE
    }

    companion object {
        /**
         * Changing this value changes both the key that selects Factory and the view type matched
         * by ViewHolderFactory, so the two always stay in step.
         */
        private const val SLEEP_TIMER_FRAME_TYPE = "customSleepTimerFrame"
    }
}
