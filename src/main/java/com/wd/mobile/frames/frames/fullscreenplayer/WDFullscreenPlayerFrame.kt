package com.wd.mobile.frames.frames.fullscreenplayer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R

/**
 * The theater's full screen player (type "WDFullscreenPlayer"), opened from the minibar.
 */
class WDFullscreenPlayerFrame(context: Context, params: WDFullscreenPlayerFrameParams) :
    Frame<WDFullscreenPlayerFrameParams>(context, params) {

    /** The holder styles its texts from the text style ids itself. */
    override fun setFrameTextStyle() = Unit

    override val viewType: String get() = VIEW_TYPE

    class Factory : FrameFactory<WDFullscreenPlayerFrameParams> {
        override fun typeKey(): String = VIEW_TYPE

        override fun paramClass(): Class<WDFullscreenPlayerFrameParams> = WDFullscreenPlayerFrameParams::class.java

        override fun make(context: Context, params: WDFullscreenPlayerFrameParams) = WDFullscreenPlayerFrame(context, params)
    }

    class ViewHolderFactory : FrameViewHolderFactory<WDFullscreenPlayerViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String) =
            WDFullscreenPlayerViewHolder(inflater.inflate(R.layout.fullscreen_player_frame, parent, false))
    }

    companion object {
        const val VIEW_TYPE = "WDFullscreenPlayer"
    }
}
