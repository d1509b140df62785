/*
 * Defines a frame whose params carry a title and action button text, plus the two factories that
 * plug it into the frame registry. Factory builds the frame for the "textWithBottomButton" key.
 * ViewHolderFactory inflates the layout for the view type string that the frame reports. The view
 * type must match in viewType and getViewTypes for the frame and its holder to be paired.
 */
package com.wd.mobile.frames.frames.pushnotifications

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.zensario.tsliveen.ui.pushnotifications.TextWithBottomButtonFrameParams
import com.wd.mobile.frames.R

class TextWithBottomButtonFrame(context: Context, params: TextWithBottomButtonFrameParams) :
    Frame<TextWithBottomButtonFrameParams>(context, params) {

    companion object {

        /**
         * Despite its name, this holds the text-with-bottom-button view type and is shared by
         * viewType and getViewTypes.
         */
        const val VIEW_TYPE_SWITCH_ITEM = "Frame.VIEW_TYPE_TEXT_WITH_BOTTOM_BUTTON"
        const val TEXT_WITH_BOTTOM_BUTTON_ITEM_TYPE = "textWithBottomButton"
    }

    /**
     * Applies the frame's textStyles to the title and the button text.
     */
    override fun setFrameTextStyle() {

        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.actionButtonText, textStyles)
    }

    override val viewType: String get() = VIEW_TYPE_SWITCH_ITEM

    class Factory : FrameFactory<TextWithBottomButtonFrameParams> {

        override fun typeKey(): String = TEXT_WITH_BOTTOM_BUTTON_ITEM_TYPE

        override fun paramClass(): Class<TextWithBottomButtonFrameParams> =
            TextWithBottomButtonFrameParams::class.java

        override fun make(context: Context, params: TextWithBottomButtonFrameParams): Frame<*> =
            TextWithBottomButtonFrame(
                context,
                params
            )
    }

    class ViewHolderFactory : FrameViewHolderFactory<TextWithBottomButtonViewHolder> {

        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_SWITCH_ITEM)

        /**
         * Inflated with attachToRoot false, so the list attaches the view itself.
         */
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): TextWithBottomButtonViewHolder =
            TextWithBottomButtonViewHolder(
                inflater.inflate(
                    R.layout.text_with_bottom_button_item_frame,
                    parent,
                    false
                )
            )
    }
}
