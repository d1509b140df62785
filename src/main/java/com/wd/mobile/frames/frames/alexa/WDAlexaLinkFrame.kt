/*
 * Defines the Alexa link frame and its two factories. Factory builds the frame from deserialized
 * WDAlexaLinkParams. ViewHolderFactory inflates the frame layout into a WDAlexaLinkViewHolder.
 * Both factories register under the same type key, which pairs these params with that view holder.
 */
package com.wd.mobile.frames.frames.alexa

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R

class WDAlexaLinkFrame(
    context: Context, params: WDAlexaLinkParams
) : Frame<WDAlexaLinkParams>(context, params) {
    companion object {
        /**
         * This key must match between typeKey, viewType and getViewTypes, or the frame and holder
         * would not be paired.
         */
        private const val FRAME_TYPE_KEY = "WDAlexaLink"
    }

    override val viewType get() = FRAME_TYPE_KEY
    /**
     * The frame's text styles are applied to all four texts, including both link-state labels.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.unlinked, textStyles)
        applyTextStylesToText(params.linked, textStyles)
        applyTextStylesToText(params.description, textStyles)
    }

    class Factory : FrameFactory<WDAlexaLinkParams> {
        /**
         * Tells the framework which class to deserialize this frame's params into.
         */
        override fun paramClass() = WDAlexaLinkParams::class.java

        override fun typeKey() = FRAME_TYPE_KEY

        override fun make(context: Context, params: WDAlexaLinkParams): WDAlexaLinkFrame {
            return WDAlexaLinkFrame(context, params)
        }

    }

    class ViewHolderFactory : FrameViewHolderFactory<WDAlexaLinkViewHolder> {
        private val layoutId = R.layout.alexa_link_frame
        override fun getViewTypes() = arrayOf(FRAME_TYPE_KEY)

        override fun makeViewHolder(
            inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String
        ): WDAlexaLinkViewHolder {
            // Passing false leaves attaching the view to the parent's own layout logic.
            val view = inflater.inflate(layoutId, parent, false)
            return WDAlexaLinkViewHolder(view)
        }
    }
}
