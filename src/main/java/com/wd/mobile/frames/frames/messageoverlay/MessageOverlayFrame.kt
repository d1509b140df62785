/*
 * Connects a message overlay to the screens frame system. The Factory builds a MessageOverlayFrame
 * from its params under the "messageOverlay" type key. The frame reports VIEW_TYPE_MESSAGE_OVERLAY
 * as its view type, and ViewHolderFactory inflates the layout for that same view type into a
 * MessageOverlayViewHolder. The shared view type constant is what pairs a frame with its holder,
 * so both sides must keep using it.
 */
package com.wd.mobile.frames.frames.messageoverlay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.messageoverlay.model.MessageOverlayFrameParams

class MessageOverlayFrame(context: Context, params: MessageOverlayFrameParams) : Frame<MessageOverlayFrameParams>(context, params) {

    /**
     * Applies the same textStyles to all three Text params, so the button label gets the same
     * styling as the title and message.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.message, textStyles)
        applyTextStylesToText(params.action, textStyles)
    }

    override val viewType get() = VIEW_TYPE_MESSAGE_OVERLAY

    class Factory : FrameFactory<MessageOverlayFrameParams> {
        override fun typeKey() = FRAME_TYPE_KEY

        override fun paramClass(): Class<MessageOverlayFrameParams> = MessageOverlayFrameParams::class.java

        override fun make(context: Context, params: MessageOverlayFrameParams): MessageOverlayFrame = MessageOverlayFrame(context, params)
    }

    class ViewHolderFactory : FrameViewHolderFactory<MessageOverlayViewHolder> {
        private val layoutId = R.layout.message_overlay_frame

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_MESSAGE_OVERLAY)
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ) = inflater.inflate(layoutId, parent, false).run {
            getViewHolder(this)
        }

        private fun getViewHolder(view: View): MessageOverlayViewHolder = MessageOverlayViewHolder(view)
    }

    companion object {
        private const val FRAME_TYPE_KEY = "messageOverlay"
        /**
         * Public so that viewType and getViewTypes return the identical string.
         */
        const val VIEW_TYPE_MESSAGE_OVERLAY = "Frame.VIEW_TYPE_MESSAGE_OVERLAY"
    }
}
