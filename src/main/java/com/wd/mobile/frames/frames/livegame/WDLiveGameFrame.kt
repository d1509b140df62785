/*
 * Registers a live game frame type under one shared key. The Factory builds a WDLiveGameFrame from
 * its params, and the ViewHolderFactory inflates the live game layout for that same key, which is
 * how a frame finds its holder. The frame itself only applies its text styles to the time, the
 * tournament and the two team names.
 */
package com.wd.mobile.frames.frames.livegame

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.livegame.model.WDLiveGameFrameParams

class WDLiveGameFrame(context: Context, params: WDLiveGameFrameParams) :
    Frame<WDLiveGameFrameParams>(context, params) {
    override val viewType: String get() = VIEW_TYPE_GAME_FRAME

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.time, textStyles)
        applyTextStylesToText(params.tournament, textStyles)
        // Safe calls mean a missing teams block, or a missing home or away team, passes null on
        // instead of throwing.
        applyTextStylesToText(params.teams?.home?.name, textStyles)
        applyTextStylesToText(params.teams?.away?.name, textStyles)
    }

    class Factory : FrameFactory<WDLiveGameFrameParams> {
        override fun make(context: Context, params: WDLiveGameFrameParams): Frame<*> {
            return WDLiveGameFrame(context, params)
        }

        override fun typeKey(): String = VIEW_TYPE_GAME_FRAME

        override fun paramClass(): Class<WDLiveGameFrameParams> = WDLiveGameFrameParams::class.java
    }

    class ViewHolderFactory : FrameViewHolderFactory<WDLiveGameViewHolder> {

        /**
         * The getter returns the same layout resource on every read; makeViewHolder uses it for
         * each holder it inflates.
         */
        private val layoutId: Int
            get() = R.layout.live_game_frame

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_GAME_FRAME)
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): WDLiveGameViewHolder {
            val view = inflater.inflate(layoutId, parent, false)
            return WDLiveGameViewHolder(view)
        }
    }

    companion object {
        /**
         * viewType, Factory.typeKey and ViewHolderFactory.getViewTypes all read this one key, so
         * frame, factory and holder stay matched.
         */
        const val VIEW_TYPE_GAME_FRAME = "WDLiveGame"
    }
}
