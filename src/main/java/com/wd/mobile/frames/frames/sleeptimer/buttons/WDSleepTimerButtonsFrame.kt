/*
 * Declares a sleep timer buttons frame, the factory that builds it from its params, and the view
 * holder factory that inflates its layout. One shared type string links the three: the frame
 * reports it as its viewType, the factory registers under it as typeKey, and the view holder
 * factory lists it as the only view type it serves.
 */
package com.wd.mobile.frames.frames.sleeptimer.buttons

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R

class WDSleepTimerButtonsFrame(context: Context, params: WDSleepTimerButtonsFrameParams) :
    Frame<WDSleepTimerButtonsFrameParams>(context, params) {

    override val viewType: String get() {
        return SLEEP_TIMER_BUTTONS_TYPE
    }

    /**
     * Applies the frame's text styles to the stop, close and done texts taken from the params.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.stop, textStyles)
        applyTextStylesToText(params.close, textStyles)
        applyTextStylesToText(params.done, textStyles)
    }

    class Factory : FrameFactory<WDSleepTimerButtonsFrameParams> {

        override fun paramClass(): Class<WDSleepTimerButtonsFrameParams> {
            return WDSleepTimerButtonsFrameParams::class.java
        }

        override fun typeKey(): String {
            return SLEEP_TIMER_BUTTONS_TYPE
        }

        override fun make(context: Context, params: WDSleepTimerButtonsFrameParams): Frame<*> {
            return WDSleepTimerButtonsFrame(context, params)
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<WDSleepTimerButtonsViewHolder> {

        override fun getViewTypes(): Array<String> {
            return arrayOf(SLEEP_TIMER_BUTTONS_TYPE)
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?,
        ): WDSleepTimerButtonsViewHolder {
            // attachToRoot is false, so the inflated view comes back without being added to
            // parent.
            return WDSleepTimerButtonsViewHolder(
                inflater.inflate(R.layout.sleep_timer_buttons_frame, parent, false),
            )
        }
    }

    companion object {
        private const val SLEEP_TIMER_BUTTONS_TYPE = "WDSleepTimerButtons"
    }
}
