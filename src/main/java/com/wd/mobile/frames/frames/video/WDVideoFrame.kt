/*
 * Defines the video cell frame and its two factories: Factory creates a WDVideoFrame from
 * WDVideoFrameParams, and ViewHolderFactory inflates video_frame into a WDVideoViewHolder. The
 * frame styles only its title text.
 */
package com.wd.mobile.frames.frames.video

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.video.model.WDVideoFrameParams

/**
 * Single key returned by typeKey, getViewTypes and viewType; keeping it in one constant keeps
 * those three values the same.
 */
private const val VIDEO_FRAME_TYPE = "WDVideoCell"

class WDVideoFrame constructor(
    context: Context,
    params: WDVideoFrameParams
) : Frame<WDVideoFrameParams>(context, params) {

    class Factory : FrameFactory<WDVideoFrameParams> {
        override fun make(
            context: Context,
            params: WDVideoFrameParams
        ): WDVideoFrame {
            return WDVideoFrame(context, params)
        }

        override fun paramClass(): Class<WDVideoFrameParams> {
            return WDVideoFrameParams::class.java
        }

        override fun typeKey(): String {
            return VIDEO_FRAME_TYPE
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<WDVideoViewHolder> {

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIDEO_FRAME_TYPE)
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): WDVideoViewHolder {
            // attachToRoot is false, so the view takes the parent's layout params but is not added
            // to it here.
            val view = inflater.inflate(R.layout.video_frame, parent, false)
            return WDVideoViewHolder(view)
        }
    }

    override val viewType: String get() = VIDEO_FRAME_TYPE

    override fun setFrameTextStyle() {
        // meta may be null, in which case null is passed as the title.
        applyTextStylesToText(params.meta?.title, textStyles)
    }
}
