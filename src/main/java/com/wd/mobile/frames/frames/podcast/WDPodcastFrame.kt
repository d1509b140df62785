/*
 * Defines the podcast cell frame: Factory builds a WDPodcastFrame from its parameters,
 * ViewHolderFactory inflates the podcast_frame layout into a WDPodcastViewHolder, and the frame
 * applies text styles to its title and info. The key "WDPodcastCell" is written out separately in
 * typeKey, getViewTypes and viewType, so all three literals must be kept identical when renaming
 * it.
 */
package com.wd.mobile.frames.frames.podcast

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.podcast.model.WDPodcastFrameParams

class WDPodcastFrame constructor(
    context: Context,
    params: WDPodcastFrameParams
): Frame<WDPodcastFrameParams>(context, params) {

    class Factory : FrameFactory<WDPodcastFrameParams> {
        override fun make(
            context: Context,
            params: WDPodcastFrameParams
        ): WDPodcastFrame {
            return WDPodcastFrame(context, params)
        }

        override fun paramClass(): Class<WDPodcastFrameParams> {
            return WDPodcastFrameParams::class.java
        }

        override fun typeKey(): String {
            return "WDPodcastCell"
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<WDPodcastViewHolder> {

        override fun getViewTypes(): Array<String> {
            return arrayOf("WDPodcastCell")
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ):  WDPodcastViewHolder {
            // attachToRoot is false, so the parent only supplies layout params and the view comes
            // back unattached for the holder to own.
            val view = inflater.inflate(R.layout.podcast_frame, parent, false)
            return WDPodcastViewHolder(view)
        }
    }

    override val viewType: String get() {
        return "WDPodcastCell"
    }

    override fun setFrameTextStyle() {
        // meta may be null, in which case null is passed for both title and info.
        applyTextStylesToText(params.meta?.title, textStyles)
        applyTextStylesToText(params.meta?.info, textStyles)
    }
}
