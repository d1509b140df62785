/*
 * Defines a screen frame for a switch item, built from SwitchItemFrameParams. The nested Factory
 * is matched by the type key "switchItem" and creates the frame from its params. The frame then
 * reports its view type, and the nested ViewHolderFactory, registered for that same view type,
 * inflates switch_item_frame into a SwitchItemViewHolder. The two constants link these steps, so a
 * renamed key needs its matching counterpart changed too.
 */
package com.zensario.tsliveen.ui.pushnotifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.pushnotifications.SwitchItemViewHolder

/**
 * A frame describing switch item button.
 */
class SwitchItemFrame(context: Context, params: SwitchItemFrameParams) :
    Frame<SwitchItemFrameParams>(context, params) {

    /**
     * Must equal the value ViewHolderFactory returns from getViewTypes, or no holder is matched to
     * this frame.
     */
    override val viewType: String get() = VIEW_TYPE_SWITCH_ITEM

    /**
     * Applies the text styles to the title
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
    }

    companion object {
        const val VIEW_TYPE_SWITCH_ITEM: String = "Frame.VIEW_TYPE_SWITCH_ITEM"
        const val SWITCH_ITEM_TYPE: String = "switchItem"
    }

    /**
     * Creates the view holder for switch item frames.
     *
     */
    class ViewHolderFactory : FrameViewHolderFactory<SwitchItemViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_SWITCH_ITEM)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): SwitchItemViewHolder {
            // attachToRoot is false, so parent only supplies layout params; the view is attached
            // later by whoever owns the holder.
            val view = inflater.inflate(R.layout.switch_item_frame, parent, false)

            return SwitchItemViewHolder(view)
        }
    }

    /**
     * FrameFactory describes the details of the Frame as well as the Frame the factory creates.
     *
     */
    class Factory : FrameFactory<SwitchItemFrameParams> {
        /**
         * The data-facing type key, separate from the view type constant that pairs the frame with
         * its holder.
         */
        override fun typeKey(): String = SWITCH_ITEM_TYPE

        override fun paramClass(): Class<SwitchItemFrameParams> = SwitchItemFrameParams::class.java

        override fun make(context: Context, params: SwitchItemFrameParams): Frame<SwitchItemFrameParams> {
            return SwitchItemFrame(context, params)
        }
    }

}
