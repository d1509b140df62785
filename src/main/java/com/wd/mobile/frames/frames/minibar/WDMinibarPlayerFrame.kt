package com.wd.mobile.frames.frames.minibar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R

/**
 * The theater's minibar (type "WDMinibarPlayer"): what plays now, with play/stop and progress; a
 * click expands the full screen player.
 */
class WDMinibarPlayerFrame(context: Context, params: WDMinibarPlayerFrameParams) :
    Frame<WDMinibarPlayerFrameParams>(context, params) {

    /** The holder styles its texts from the text style ids itself. */
    override fun setFrameTextStyle() = Unit

    override val viewType: String get() = VIEW_TYPE

    class Factory : FrameFactory<WDMinibarPlayerFrameParams> {
        override fun typeKey(): String = VIEW_TYPE

        override fun paramClass(): Class<WDMinibarPlayerFrameParams> = WDMinibarPlayerFrameParams::class.java

        override fun make(context: Context, params: WDMinibarPlayerFrameParams) = WDMinibarPlayerFrame(context, params)
    }

    class ViewHolderFactory : FrameViewHolderFactory<WDMinibarPlayerViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String) =
            WDMinibarPlayerViewHolder(inflater.inflate(R.layout.minibar_player_frame, parent, false))
    }

    companion object {
        const val VIEW_TYPE = "WDMinibarPlayer"
    }
}
