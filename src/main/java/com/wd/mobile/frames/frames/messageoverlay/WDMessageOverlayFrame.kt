/*
 * Defines a full-screen message overlay frame, a factory that builds it from its params, and a
 * view-holder factory that inflates its layout. The frame's viewType, the factory's typeKey and
 * the view-holder factory's only view type are all the literal "WDMessageOverlay". Frames of this
 * kind are paired with WDMessageOverlayViewHolder only while these three strings stay equal.
 * Before inflating, the view-holder factory also clears the parent's background.
 */
package com.wd.mobile.frames.frames.messageoverlay

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.messageoverlay.model.WDMessageOverlayFrameParams

class WDMessageOverlayFrame(context: Context, params: WDMessageOverlayFrameParams) :
    Frame<WDMessageOverlayFrameParams>(
        context,
        params
    ) {
    /**
     * Must stay equal to typeKey and getViewTypes below, or the frame will not be routed to this
     * holder.
     */
    override val viewType: String get() {
        return "WDMessageOverlay"
    }

    /**
     * The same textStyles are applied to all three texts, so they cannot be styled separately
     * here.
     */
    override fun setFrameTextStyle() {
        with(params) {
            applyTextStylesToText(title, textStyles)
            applyTextStylesToText(message, textStyles)
            applyTextStylesToText(primaryButtonText, textStyles)
        }
    }

    class Factory : FrameFactory<WDMessageOverlayFrameParams> {
        override fun paramClass(): Class<WDMessageOverlayFrameParams> =
            WDMessageOverlayFrameParams::class.java

        override fun typeKey(): String = "WDMessageOverlay"

        override fun make(context: Context, params: WDMessageOverlayFrameParams): WDMessageOverlayFrame =
            WDMessageOverlayFrame(context, params)

    }

    class ViewHolderFactory : FrameViewHolderFactory<WDMessageOverlayViewHolder> {
        private val layoutId = R.layout.message_overlay_frame

        override fun getViewTypes(): Array<String> {
            return arrayOf("WDMessageOverlay")
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): WDMessageOverlayViewHolder {
            // Clears the container's background so that only the dim background set on the item in
            // bind shows behind the overlay.
            parent.setBackgroundColor(Color.TRANSPARENT)
            // Inflates with attachToRoot false, so the parent only supplies layout params and the
            // caller attaches the view.
            return getViewHolder(inflater.inflate(layoutId, parent, false))
        }

        private fun getViewHolder(view: View): WDMessageOverlayViewHolder {
            return WDMessageOverlayViewHolder(view)
        }
    }
}
