/*
 * Builds a frame around one body text: the nested factory makes the frame from parameters holding
 * only that text, and the frame passes the text to its styling step.
 */
package com.wd.mobile.frames.frames.versionitem

import android.content.Context
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory

class VersionItemFrame(context: Context, params: VersionItemFrameParams) : Frame<VersionItemFrameParams>(context, params) {

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.body, textStyles)
    }

    /**
     * Every instance returns the same constant, so all these frames share one view type.
     */
    override val viewType: String get() = VIEW_TYPE_VERSION_ITEM

    class Factory : FrameFactory<VersionItemFrameParams> {
        override fun paramClass(): Class<VersionItemFrameParams> = VersionItemFrameParams::class.java
        override fun make(context: Context, params: VersionItemFrameParams) = VersionItemFrame(context, params)
        /**
         * Returns the private key "versionItem" tied to this factory.
         */
        override fun typeKey(): String = FRAME_TYPE_KEY
    }

    companion object {
        const val VIEW_TYPE_VERSION_ITEM = "Frame.VIEW_TYPE_VERSION_ITEM"
        private const val FRAME_TYPE_KEY = "versionItem"
    }
}
