/*
 * Resolves the podcast cover image, title and description views from a row view supplied once
 * through initProvider, looking each one up by id on every call instead of caching it.
 */
package com.zensario.tsliveen.frames.podcast

import android.view.View
import android.widget.ImageView
import com.news.screens.ui.misc.AsyncTextView
import com.zensario.tsliveen.R
import com.wd.mobile.frames.common.views.WDImageView
import com.wd.mobile.frames.frames.podcast.PodcastUiProvider
import javax.inject.Inject

/**
 * Implementation of [PodcastUiProvider]
 */
class PodcastUiProviderImpl @Inject constructor() : PodcastUiProvider {

    /**
     * Set only by initProvider; any getter called before that throws because the property is
     * lateinit.
     */
    private lateinit var itemView: View

    override fun getPodcastCoverImageView(): ImageView {
        return itemView.findViewById<WDImageView>(R.id.imagePodcast)
    }

    override fun getPodcastInfoTextView(): AsyncTextView {
        return itemView.findViewById(R.id.labelPodcastDescription)
    }

    override fun getPodcastTitleTextView(): AsyncTextView {
        return itemView.findViewById(R.id.labelPodcastTitle)
    }

    override fun initProvider(itemView: View) {
        this.itemView = itemView
    }
}
