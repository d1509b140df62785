/*
 * Registers the body frame type under the key "body": Factory builds a WDBodyFrame from
 * BodyFrameParams, and ViewHolderFactory inflates the body_frame layout into a
 * WDBodyFrameViewHolder, so the frame's viewType leads to the holder that renders it.
 */
package com.wd.mobile.frames.frames.body

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.R
import com.news.screens.frames.BodyFrame
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.models.frames.BodyFrameParams

class WDBodyFrame(
        context: Context,
        params: BodyFrameParams
) : BodyFrame(context, params) {
    override val viewType get() = FRAME_TYPE_KEY

    companion object {
        /**
         * Must match across typeKey, viewType and getViewTypes; changing it in one place alone
         * would leave body frames with no holder for their view type.
         */
        const val FRAME_TYPE_KEY = "body"
    }

    class Factory: FrameFactory<BodyFrameParams> {
        override fun typeKey() = FRAME_TYPE_KEY
        override fun make(context: Context, params: BodyFrameParams): Frame<*> = WDBodyFrame(context, params)
        override fun paramClass() = BodyFrameParams::class.java
    }

    class ViewHolderFactory : FrameViewHolderFactory<WDBodyFrameViewHolder> {
        override fun getViewTypes() = arrayOf(FRAME_TYPE_KEY)
        override fun makeViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: String)
                = WDBodyFrameViewHolder(layoutInflater.inflate(R.layout.body_frame, parent, false))
    }
}
