/*
 * Defines the podcast episode frame, which carries EpisodeFrameParams, and the two factories that
 * connect it to the screen. Factory builds a frame for items whose type key is "podcastEpisode"
 * and names the params class to parse into. The frame reports a view type that ViewHolderFactory
 * also lists, and that holder factory inflates the episode row layout for it.
 */
package com.wd.mobile.frames.frames.podcasts.episodes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R

class EpisodeFrame(context: Context, params: EpisodeFrameParams) :
    Frame<EpisodeFrameParams>(context, params) {

    /**
     * Must equal the value that ViewHolderFactory.getViewTypes returns, so that frames of this
     * kind get an EpisodeViewHolder.
     */
    override val viewType: String get() {
        return VIEW_TYPE_PODCAST_EPISODE
    }

    /**
     * Applies the frame's text styles to the title, date, info and progress template texts; each
     * of them is null when meta is absent.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.meta?.title, textStyles)
        applyTextStylesToText(params.meta?.date, textStyles)
        applyTextStylesToText(params.meta?.info, textStyles)
        applyTextStylesToText(params.meta?.progressTemplate, textStyles)
    }

    class ViewHolderFactory : FrameViewHolderFactory<EpisodeViewHolder> {

        override fun getViewTypes(): Array<String> = arrayOf<String>(VIEW_TYPE_PODCAST_EPISODE)

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): EpisodeViewHolder {
            return EpisodeViewHolder(inflater.inflate(R.layout.podcast_episode_frame, parent, false))
        }
    }

    class Factory : FrameFactory<EpisodeFrameParams> {
        override fun make(context: Context, params: EpisodeFrameParams): Frame<*> {
            return EpisodeFrame(context, params)
        }

        override fun typeKey(): String {
            return PODCAST_EPISODE_ITEM_TYPE
        }

        override fun paramClass(): Class<EpisodeFrameParams> {
            return EpisodeFrameParams::class.java
        }
    }

    companion object {
        private const val VIEW_TYPE_PODCAST_EPISODE = "Frame.VIEW_TYPE_PODCAST_EPISODE"
        private const val PODCAST_EPISODE_ITEM_TYPE = "podcastEpisode"
    }
}
