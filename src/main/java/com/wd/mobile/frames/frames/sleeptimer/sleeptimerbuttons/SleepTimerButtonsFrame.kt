/*
 * Frame for the sleep timer's stop, close and done buttons. It styles the three labels with the
 * frame's text styles. Its Factory and ViewHolderFactory share one key, so frames built for that
 * key are rendered by SleepTimerButtonsViewHolder from the sleep_timer_buttons_frame layout.
 */
package com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R

class SleepTimerButtonsFrame(context: Context, params: SleepTimerButtonsFrameParams) : Frame<SleepTimerButtonsFrameParams>(context, params) {

    /**
     * All three labels are nullable in the params and are passed to the styling call as they are,
     * without any null check here.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.stop, textStyles)
        applyTextStylesToText(params.close, textStyles)
        applyTextStylesToText(params.done, textStyles)
    }

    override val viewType: String get()  = SLEEP_TIMER_BUTTONS_TYPE

    class ViewHolderFactory : FrameViewHolderFactory<SleepTimerButtonsViewHolder> {
        override fun getViewTypes() = arrayOf(SLEEP_TIMER_BUTTONS_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): SleepTimerButtonsViewHolder {
            val view = inflater.inflate(R.layout.sleep_timer_buttons_frame, parent, false)
            return SleepTimerButtonsViewHolder(view)
        }
    }

    class Factory : FrameFactory<SleepTimerButtonsFrameParams> {
        override fun paramClass() = SleepTimerButtonsFrameParams::class.java
        /**
         * Declared as Frame<*> rather than the concrete class, so callers see only the generic
         * frame type.
         */
        override fun make(context: Context, params: SleepTimerButtonsFrameParams): Frame<*> =
            SleepTimerButtonsFrame(context, params)

        override fun typeKey() = SLEEP_TIMER_BUTTONS_TYPE
    }

    companion object {
        private const val SLEEP_TIMER_BUTTONS_TYPE = "sleepTimerButtonFrame"
    }
}
