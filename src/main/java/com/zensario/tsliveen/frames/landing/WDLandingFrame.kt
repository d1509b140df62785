/*
 * Defines the landing frame and how its view is built. Frame.Factory creates a WDLandingFrame from
 * params of the class it reports, and ViewHolderFactory inflates the landing layout into a
 * WDLandingViewHolder. The frame's viewType and the holder factory's view types share one private
 * constant, which pairs the frame with its holder.
 */
package com.zensario.tsliveen.frames.landing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.zensario.tsliveen.R

class WDLandingFrame(context: Context, params: WDLandingFrameParams): Frame<WDLandingFrameParams>(context, params) {

    override val viewType: String
        get() = VIEW_TYPE_TS_LANDING

    /**
     * Applies the params' textStyles to the description and to both button texts, any of which may
     * be null.
     */
    override fun setFrameTextStyle() {
        with(params) {
            applyTextStylesToText(description, textStyles)
            applyTextStylesToText(signUpButton, textStyles)
            applyTextStylesToText(signInButton, textStyles)
        }
    }

    class Factory : FrameFactory<WDLandingFrameParams> {

        override fun make(context: Context, params: WDLandingFrameParams): Frame<*> {
            return WDLandingFrame(context, params)
        }

        //json key for that frame within the frames list
        override fun typeKey(): String = "authLanding"

        override fun paramClass(): Class<WDLandingFrameParams> = WDLandingFrameParams::class.java

    }

    class ViewHolderFactory : FrameViewHolderFactory<WDLandingViewHolder> {

        private val layoutId: Int
            @LayoutRes get() = R.layout.landing_frame

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_TS_LANDING)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): WDLandingViewHolder {
            // The view is inflated against parent for its layout params but is not attached here;
            // the caller adds it.
            val view = inflater.inflate(layoutId, parent, false)
            return WDLandingViewHolder(view)
        }

    }

    companion object {

        private const val VIEW_TYPE_TS_LANDING = "Frame.VIEW_TYPE_TS_LANDING"
    }
}
