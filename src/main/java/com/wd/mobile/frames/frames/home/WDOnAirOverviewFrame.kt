/*
 * Defines the WDOnAirOverview frame and the two factories the screens framework uses for it.
 * Factory builds the frame from WDOnAirOverviewFrameParams, and ViewHolderFactory inflates the
 * on_air_overview_frame layout into a WDOnAirOverviewFrameViewHolder. The same "WDOnAirOverview"
 * literal is repeated in viewType, typeKey and getViewTypes, and the three are kept identical.
 */
package com.wd.mobile.frames.frames.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.home.model.WDOnAirOverviewFrameParams

class WDOnAirOverviewFrame(context: Context, params: WDOnAirOverviewFrameParams) :
    Frame<WDOnAirOverviewFrameParams>(context, params) {

    /**
     * Only title and showTime receive the params' textStyles, and both are nullable Text fields.
     */
    override fun setFrameTextStyle() {
        params.apply {
            applyTextStylesToText(title, textStyles)
            applyTextStylesToText(showTime, textStyles)
        }
    }

    override val viewType: String get() = "WDOnAirOverview"

    class Factory : FrameFactory<WDOnAirOverviewFrameParams> {
        override fun make(context: Context, params: WDOnAirOverviewFrameParams): Frame<*> =
            WDOnAirOverviewFrame(context, params)

        override fun paramClass(): Class<WDOnAirOverviewFrameParams> =
            WDOnAirOverviewFrameParams::class.java

        override fun typeKey(): String = "WDOnAirOverview"
    }

    class ViewHolderFactory : FrameViewHolderFactory<WDOnAirOverviewFrameViewHolder> {
        private val layoutId = R.layout.on_air_overview_frame
        override fun getViewTypes(): Array<String> = arrayOf("WDOnAirOverview")
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): WDOnAirOverviewFrameViewHolder {
            // Passing false for attachToRoot returns the view unattached, so parent supplies only
            // layout params and the recycler adds the view itself.
            val view = inflater.inflate(layoutId, parent, false)
            return WDOnAirOverviewFrameViewHolder(view)
        }
    }
}
