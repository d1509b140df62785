/*
 * Defines the live game frame and its two factories. Factory builds a LiveGameFrame from params
 * registered under TYPE_KEY_LIVE_GAME. ViewHolderFactory inflates live_game_frame for
 * VIEW_TYPE_GAME_FRAME. The frame reports that same constant as its viewType, and it is the only
 * type the view holder factory declares. Changing one side without the other leaves the frame with
 * no matching holder.
 */
package com.wd.mobile.frames.frames.livegame

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.livegame.model.LiveGameFrameParams

class LiveGameFrame(context: Context, params: LiveGameFrameParams) :
        Frame<LiveGameFrameParams>(context, params) {

    override val viewType: String
        get() = VIEW_TYPE_GAME_FRAME

    /**
     * Applies the shared textStyles to every text field. Team names are reached through safe
     * calls, so a missing teams block, or a missing home or away team, passes null for that name.
     */
    override fun setFrameTextStyle() = with(params) {
        applyTextStylesToText(time, textStyles)
        applyTextStylesToText(liveText, textStyles)
        applyTextStylesToText(tournament, textStyles)
        applyTextStylesToText(teams?.home?.name, textStyles)
        applyTextStylesToText(teams?.away?.name, textStyles)
    }

    class Factory : FrameFactory<LiveGameFrameParams> {
        override fun typeKey(): String = TYPE_KEY_LIVE_GAME

        override fun paramClass(): Class<LiveGameFrameParams> = LiveGameFrameParams::class.java

        override fun make(context: Context, params: LiveGameFrameParams): Frame<*> {
            return LiveGameFrame(context, params)
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<LiveGameViewHolder> {
        @LayoutRes
        private val layoutId = R.layout.live_game_frame

        override fun getViewTypes() = arrayOf(VIEW_TYPE_GAME_FRAME)

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): LiveGameViewHolder {
            // attachToRoot is false, so adding the view to the parent is left to the caller.
            val view = inflater.inflate(layoutId, parent, false)
            return LiveGameViewHolder(view)
        }
    }

    companion object {
        const val VIEW_TYPE_GAME_FRAME = "Frame.VIEW_TYPE_GAME_FRAME"
        const val TYPE_KEY_LIVE_GAME = "tsLiveGame"
    }
}
