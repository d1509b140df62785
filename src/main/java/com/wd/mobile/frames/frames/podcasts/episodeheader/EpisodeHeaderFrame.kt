/*
 * Builds the podcast episode header frame for items of type "podcastHero". Factory creates the
 * frame from its params. The frame applies its text styles to the meta title and info.
 * ViewHolderFactory inflates podcast_episode_header_frame for the frame's view type, and the
 * resulting EpisodeHeaderViewHolder later maps the same params for display.
 */
package com.wd.mobile.frames.frames.podcasts.episodeheader

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R

/**
 * Podcast episode header.
 * Shows the podcast's thumbnail, title and description.
 */
class EpisodeHeaderFrame(
    context: Context,
    params: EpisodeHeaderFrameParams
) : Frame<EpisodeHeaderFrameParams>(context, params) {

    override fun setFrameTextStyle() {
        // Copies the property into a local val, so both style calls read meta from one stable
        // reference.
        val params = params
        // When meta is null, null is passed for both title and info.
        applyTextStylesToText(params.meta?.title, textStyles)
        applyTextStylesToText(params.meta?.info, textStyles)
    }

    /**
     * Must stay equal to the single type that ViewHolderFactory returns, so the header frame gets
     * an EpisodeHeaderViewHolder.
     */
    override val viewType: String get() = VIEW_TYPE_PODCAST_EPISODE_HEADER

    companion object {
        private const val PODCAST_EPISODE_HEADER_ITEM_TYPE = "podcastHero"
        private const val VIEW_TYPE_PODCAST_EPISODE_HEADER = "Frame.VIEW_TYPE_PODCAST_EPISODE_HEADER"
    }

    class Factory : FrameFactory<EpisodeHeaderFrameParams> {
        /**
         * Selects this factory for incoming items. It is distinct from the view type, which
         * selects the holder.
         */
        override fun typeKey(): String = PODCAST_EPISODE_HEADER_ITEM_TYPE

        override fun paramClass(): Class<EpisodeHeaderFrameParams> = EpisodeHeaderFrameParams::class.java

        override fun make(context: Context, params: EpisodeHeaderFrameParams): Frame<*> {
            return EpisodeHeaderFrame(context, params)
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<EpisodeHeaderViewHolder> {

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_PODCAST_EPISODE_HEADER)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): EpisodeHeaderViewHolder {
            // Passing false for attachToRoot lets the parent's layout params apply without adding
            // the view to the parent.
            val headerFrame = inflater.inflate(R.layout.podcast_episode_header_frame,
                parent, false)
            return EpisodeHeaderViewHolder(headerFrame)
        }
    }
}
