/*
 * Binds the episode header frame to its title, description and thumbnail views. On construction
 * the holder injects its mapper and view model factory from the application component. On each
 * bind it maps the frame's params to an EpisodesHeaderUiModel and writes that model's texts and
 * image into the views.
 */
package com.wd.mobile.frames.frames.podcasts.episodeheader

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.misc.AsyncTextView
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.applyImageRequest
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.common.views.WDImageView
import com.wd.mobile.frames.frames.podcasts.episodeheader.mapper.EpisodeHeaderFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.podcasts.episodeheader.model.EpisodesHeaderUiModel
import javax.inject.Inject

/**
 * The header view: Shows the podcast image, title and description.
 */
class EpisodeHeaderViewHolder(itemView: View) :
    WDFrameViewHolder<EpisodeHeaderFrameParams, EpisodeHeaderFrame>(itemView) {

    /**
     * Set by the inject call in init. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var episodeHeaderFrameParamsToPresentationMapper: EpisodeHeaderFrameParamsToPresentationMapper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * These views are looked up once when the holder is created and reused on every later bind.
     */
    private val titleView: AsyncTextView = itemView.findViewById(R.id.labelPodcastTitle)
    private val descriptionView: AsyncTextView = itemView.findViewById(R.id.labelPodcastDescription)
    private val thumbnailView: WDImageView = itemView.findViewById(R.id.imagePodcast)

    /**
     * Requires the application context to be a WDNewsKitApplication, or the cast throws
     * ClassCastException.
     */
    init {
        (itemView.context.applicationContext as WDNewsKitApplication)
            .appComponent.inject(this)
    }

    private fun bindAllViews(episodesUiModel: EpisodesHeaderUiModel) {
        bindWDFrameText(titleView,episodesUiModel.title)
        bindWDFrameText(descriptionView, episodesUiModel.description)
        applyImageRequest(thumbnailView, episodesUiModel.thumbnailImage)
        bindWDFrameText(titleView,episodesUiModel.title)
    }

    override fun bind(frame: EpisodeHeaderFrame) {
        // The base binding runs before the params are mapped and written to the views.
        super.bind(frame)
        episodeHeaderFrameParamsToPresentationMapper.mapToPresentation(frame.params).let {
            bindAllViews(it)
        }
    }
}
