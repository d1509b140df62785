/*
 * Defines the on-air overview frame and the two factories that connect it to the screens
 * framework. Factory builds the frame from its params and registers it under the ON_AIR_OVERVIEW
 * key. ViewHolderFactory inflates the layout and wraps it in a WDOnAirOverviewViewHolder for that
 * same key. Both factories must use the same string so that frames created by one are rendered by
 * the other.
 */
package com.wd.mobile.frames.frames.onairoverview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.onairoverview.model.WDOnAirOverviewFrameParams

/**
 * This value is shared by viewType, typeKey and getViewTypes, so changing it in one place changes
 * all three together.
 */
private const val ON_AIR_OVERVIEW = "onAirOverview"

class WDOnAirOverviewFrame(context: Context, params: WDOnAirOverviewFrameParams) :
    Frame<WDOnAirOverviewFrameParams>(context, params) {

    /**
     * Applies the frame's text styles to the title and show time before they are bound.
     */
    override fun setFrameTextStyle() {
        val params = params
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.showTime, textStyles)
    }

    override val viewType: String get() = ON_AIR_OVERVIEW

    internal class Factory : FrameFactory<WDOnAirOverviewFrameParams> {

        override fun paramClass(): Class<WDOnAirOverviewFrameParams> {
            return WDOnAirOverviewFrameParams::class.java
        }

        override fun make(
            context: Context,
            params: WDOnAirOverviewFrameParams
        ): Frame<*> {
            return WDOnAirOverviewFrame(context, params)
        }

        override fun typeKey(): String = ON_AIR_OVERVIEW
    }

    /**
     * Only the single ON_AIR_OVERVIEW view type is registered, so every view it inflates becomes a
     * WDOnAirOverviewViewHolder.
     */
    internal class ViewHolderFactory : FrameViewHolderFactory<WDOnAirOverviewViewHolder> {
        private val layoutId: Int
            @LayoutRes
            get() = R.layout.on_air_verview_frame

        override fun getViewTypes(): Array<String> {
            return arrayOf(ON_AIR_OVERVIEW)
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): WDOnAirOverviewViewHolder {
            // Passing false as the last argument inflates the view without attaching it to the
            // parent, which the recycler needs because it attaches the view itself.
            val view = inflater.inflate(layoutId, parent, false)

            return getViewHolder(viewTypeId, view)
        }

        /**
         * viewTypeId does not affect the result, so every call returns a holder built the same
         * way.
         */
        private fun getViewHolder(
            viewTypeId: String,
            view: View
        ): WDOnAirOverviewViewHolder {
            return WDOnAirOverviewViewHolder(view)
        }
    }
}
