package com.wd.mobile.frames.frames.audioshow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.common.providers.LayoutIdProvider
import com.wd.mobile.frames.frames.audioshow.model.WDAudioShowFrameParams

class WDAudioShowFrame(context: Context, params: WDAudioShowFrameParams) : Frame<WDAudioShowFrameParams>(context, params) {

    /**
     * Any style other than "trSchedule", including null, maps to "tsSchedule".
     */
    override val viewType: String get() {
        return if (params.style != "trSchedule") "tsSchedule" else "trSchedule"
    }

    class ViewHolderFactory(private val layoutIdProvider: LayoutIdProvider) : FrameViewHolderFactory<WDAudioShowViewHolder> {

        /**
         * Must list every value getViewType can return.
         */
        override fun getViewTypes(): Array<String> {
            return arrayOf("trSchedule", "tsSchedule")
        }

        /**
         * The layout is chosen per view type. The same type is handed to the holder so it can
         * match that layout.
         */
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): WDAudioShowViewHolder {
            val view = inflater.inflate(
                layoutIdProvider.getAudioShowLayoutIdByType(viewTypeId),
                parent, false
            )
            return WDAudioShowViewHolder(view, viewTypeId)
        }
    }

    class Factory : FrameFactory<WDAudioShowFrameParams> {
        override fun typeKey(): String {
            // Frames whose type is "tsAudioShow" are built by this factory from
            // WDAudioShowFrameParams.
            return "tsAudioShow"
        }

        override fun paramClass(): Class<WDAudioShowFrameParams> {
            return WDAudioShowFrameParams::class.java
        }

        override fun make(context: Context, params: WDAudioShowFrameParams): Frame<*> {
            return WDAudioShowFrame(context, params)
        }
    }

    /**
     * Every text field gets the same textStyles list.
     */
    override fun setFrameTextStyle() {
        with(params) {
            applyTextStylesToText(title, textStyles)
            applyTextStylesToText(time, textStyles)
            applyTextStylesToText(description, textStyles)
            applyTextStylesToText(buttonPlayText, textStyles)
            applyTextStylesToText(buttonStopText, textStyles)
            applyTextStylesToText(liveIndicator, textStyles)
        }
    }
}
