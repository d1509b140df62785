/*
 * Defines the "WDMediaBar" frame type. The Factory builds a WDMediaBarFrame from parsed
 * WDMediaBarFrameParams, and the ViewHolderFactory inflates the media_bar_frame layout into a
 * WDMediaBarViewHolder. The same type string appears in viewType, typeKey and getViewTypes, so
 * these values tie each frame to its factory and its view holder.
 */
package com.wd.mobile.frames.frames.mediabar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.mediabar.model.WDMediaBarFrameParams

class WDMediaBarFrame(context: Context, paramsWD: WDMediaBarFrameParams) :
    Frame<WDMediaBarFrameParams>(context, paramsWD) {

    /**
     * Only the progress template text is styled. When params.meta is null, null is passed as the
     * text to style.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(
            params.meta?.progressTemplate,
            textStyles
        )
    }

    /**
     * This string matches typeKey and getViewTypes below. A change here has to be made in all
     * three places.
     */
    override val viewType: String get() = "WDMediaBar"

    class Factory : FrameFactory<WDMediaBarFrameParams> {
        override fun typeKey(): String = "WDMediaBar"

        override fun paramClass(): Class<WDMediaBarFrameParams> {
            return WDMediaBarFrameParams::class.java
        }

        override fun make(context: Context, params: WDMediaBarFrameParams): WDMediaBarFrame {
            return WDMediaBarFrame(context, params)
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<WDMediaBarViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf("WDMediaBar")
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): WDMediaBarViewHolder {
            // The parent is passed only to supply layout params. attachToRoot is false, so the
            // caller stays in charge of adding the view.
            val view = inflater.inflate(R.layout.media_bar_frame, parent, false)
            return WDMediaBarViewHolder(view)
        }
    }
}
