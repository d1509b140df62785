/*
 * Adapts the shared audio frame to this app's params type by picking one of two layouts from the
 * params style and applying text styles to the extra text fields that type carries. Factory
 * registers the frame under the "tsAudio" type key and builds it from WDAudioFrameParams.
 * ViewHolderFactory inflates, for a given view type, the layout that LayoutIdProvider maps to it
 * and wraps the result in WDAudioFrameViewHolder. viewType only ever returns one of the two keys
 * that getViewTypes declares.
 */
package com.wd.mobile.frames.frames.minibar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.sylavel.newskit.frame.audio.AudioFrame
import com.wd.mobile.frames.common.providers.LayoutIdProvider
import com.wd.mobile.frames.frames.minibar.model.WDAudioFrameParams

class WDAudioFrame(context: Context, params: WDAudioFrameParams) :
    AudioFrame(context, params) {

    /**
     * Any style other than "tr", including params of another class or a null style, falls back to
     * "ts".
     */
    override val viewType: String get() =
        if ((params as? WDAudioFrameParams)?.style == "tr") "tr"
        else "ts"

    override fun setFrameTextStyle() {
        (params as WDAudioFrameParams).run {
            applyTextStylesToText(showTitle, textStyles)
            applyTextStylesToText(showListenLiveStopTitle, textStyles)
            applyTextStylesToText(showTitleFullscreen, textStyles)
            applyTextStylesToText(showTime, textStyles)
            applyTextStylesToText(showTimeFullscreen, textStyles)
            applyTextStylesToText(stationTitle, textStyles)
            applyTextStylesToText(liveIndicator, textStyles)
            applyTextStylesToText(player?.sleepTimerButtonText, textStyles)
            applyTextStylesToText(player?.sleepTimerButtonTextActive, textStyles)
        }
    }

    class Factory : FrameFactory<WDAudioFrameParams> {
        override fun paramClass(): Class<WDAudioFrameParams> = WDAudioFrameParams::class.java
        override fun make(context: Context, params: WDAudioFrameParams): Frame<*> =
            WDAudioFrame(context, params)

        override fun typeKey(): String = "tsAudio"
    }

    class ViewHolderFactory(
        private val layoutIdProvider: LayoutIdProvider
    ) : AudioFrame.ViewHolderFactory() {
        override fun getViewTypes(): Array<String> = arrayOf("tr", "ts")

        /**
         * Inflated with attachToRoot false, so parent supplies only the layout params and the
         * returned view is not yet added to it.
         */
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): WDAudioFrameViewHolder =
            inflater.inflate(
                layoutIdProvider.getMinibarLayoutIdByType(viewTypeId),
                parent,
                false
            )
                .let {
                    WDAudioFrameViewHolder(it, viewTypeId)
                }
    }
}
