/*
 * Defines a screen frame whose type key links its params, frame and view holder: Factory builds
 * the frame from the params, the frame styles its texts, and ViewHolderFactory inflates the
 * show_frame layout for that same view type.
 */
package com.wd.mobile.frames.frames.podcasts.episodes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R

class WDShowFrame(
    context: Context,
    params: WDShowFrameParams
) : Frame<WDShowFrameParams>(context, params) {

    override val viewType: String get() = SHOW_FRAME_ITEM_TYPE

    /**
     * Applies the frame's textStyles to the title, date, info and progress template, passing null
     * for each when meta is absent.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.meta?.title, textStyles)
        applyTextStylesToText(params.meta?.date, textStyles)
        applyTextStylesToText(params.meta?.info, textStyles)
        applyTextStylesToText(params.meta?.progressTemplate, textStyles)
    }

    class ViewHolderFactory : FrameViewHolderFactory<WDShowViewHolder> {

        override fun getViewTypes(): Array<String> =
            arrayOf(SHOW_FRAME_ITEM_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): WDShowViewHolder {
            // attachToRoot is false, so the parent adds the view rather than inflate.
            val itemView = inflater.inflate(R.layout.show_frame, parent, false)
            return WDShowViewHolder(itemView)
        }
    }

    class Factory : FrameFactory<WDShowFrameParams> {
        override fun typeKey(): String = SHOW_FRAME_ITEM_TYPE

        override fun paramClass(): Class<WDShowFrameParams> = WDShowFrameParams::class.java

        override fun make(context: Context, params: WDShowFrameParams): Frame<*> {
            return WDShowFrame(context, params)
        }
    }

    companion object {
        /**
         * viewType, getViewTypes and typeKey all return this key, so changing it changes all three
         * together.
         */
        private const val SHOW_FRAME_ITEM_TYPE = "WDShowFrame"
    }
}
