/*
 * Feeds a paged list of podcast UI models into a RecyclerView: one header card for the podcast's
 * info item and a row with a media bar for each episode. getItemViewType picks the layout from the
 * model type, onCreateViewHolder inflates the matching binding, and the full bind fills text,
 * images and accessibility text. The comparator matches items by podcast or episode id. When only
 * an episode's playback state or progress changed, it emits a payload, and the payload overload of
 * onBindViewHolder then updates just the play button or progress views.
 */
package com.zensario.tsliveen.ui.podcasts.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.PodcastEpisodeHeaderLayoutBinding
import com.zensario.tsliveen.databinding.PodcastsEpisodeItemBinding
import com.zensario.tsliveen.ui.podcasts.episodes.PodcastEpisodesUIModel
import com.zensario.tsliveen.ui.podcasts.episodes.PodcastEpisodesUIModel.EpisodeModel
import com.wd.mobile.core.data.model.podcasts.EpisodesEntity
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity
import com.wd.mobile.core.ext.setDebouncedClickListener
import com.wd.mobile.core.model.IdleState
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.core.util.podcastDate
import com.wd.mobile.player.common.MediaProgress

/**
 * Clicks, play and stop leave through the constructor callbacks; startTransition runs after every
 * episode image load, whether it succeeds or fails.
 */
class PodcastsEpisodesPagingAdapter(
    val onEpisodeClick: (EpisodesEntity, View) -> Unit,
    val startTransition: () -> Unit,
    val onPlay: (EpisodesEntity) -> Unit,
    val onStop: () -> Unit
) : PagingDataAdapter<PodcastEpisodesUIModel, ViewHolder>(PodcastsEpisodesItemComparator) {

    companion object {
        /**
         * Only a PodcastInfoCard maps to HEADER; every other value, including a null placeholder,
         * maps to ITEM.
         */
        const val HEADER = 0
        const val ITEM = 1
    }

    /**
     * Replaces the view's accessibility delegate. The header passes no label, so the isNotEmpty
     * check adds no custom click action for it.
     */
    private fun View.setAccessibility(
        label: String = "",
        description: String = ""
    ) {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Drops the collection item info from the node, so the row is not announced with a
                // position in a list.
                info.setCollectionItemInfo(null)
                if (label.isNotEmpty()) {
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            label,
                        )
                    )
                }
                // Overwrites any content description the host view already had.
                info.contentDescription = description
            }
        })
    }

    override fun getItemViewType(position: Int): Int {
        // Uses peek, which reads the item without triggering page loads as getItem does.
        return if (peek(position) !is PodcastEpisodesUIModel.EpisodeModel &&
            peek(position) is PodcastEpisodesUIModel.PodcastInfoCard
        ) {
            HEADER
        } else {
            ITEM
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null placeholder returns early and leaves the holder showing its previous content. The
        // casts assume getItemViewType chose the holder from this same model.
        val uiModel = getItem(position) ?: return
        when (holder) {
            is PodcastEpisodeItemViewHolder -> holder.bind(uiModel as PodcastEpisodesUIModel.EpisodeModel)
            is PodcastEpisodeHeaderViewHolder -> holder.bind(
                (uiModel as PodcastEpisodesUIModel.PodcastInfoCard).podcastCard
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than ITEM is inflated as the header.
        return if (viewType == ITEM) {
            PodcastEpisodeItemViewHolder(
                PodcastsEpisodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            PodcastEpisodeHeaderViewHolder(
                PodcastEpisodeHeaderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        when (holder) {
            is PodcastEpisodeItemViewHolder -> {
                // Only the first payload is read. An empty list gives null and falls to a full
                // rebind. For example, a State payload for a row that went from playing to stopped
                // changes only the play button.
                when (val payload = payloads.firstOrNull()) {
                    is EpisodesChangePayload.State -> holder.updateState(payload.newState)
                    is EpisodesChangePayload.Progress -> holder.updateProgress(payload.newProgress)
                    else -> onBindViewHolder(holder, position)
                }
            }
            else -> onBindViewHolder(holder, position)
        }
    }

    inner class PodcastEpisodeItemViewHolder(val binding: PodcastsEpisodeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One listener per holder, reused on every bind. Returning false lets Glide still put the
         * result into the ImageView.
         */
        private val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                startTransition()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                startTransition()
                return false
            }
        }

        fun bind(item: PodcastEpisodesUIModel.EpisodeModel) {
            val podcastEpisode = item.episode
            // These lambdas capture this bind's episode, so a recycled holder acts on the episode
            // it now shows.
            binding.mediaBar.playButton.playButtonAction = {
                onPlay(podcastEpisode)
            }

            binding.mediaBar.playButton.stopButtonAction = {
                onStop()
            }

            // Idle state is set before updateState so the button has it when the new transport
            // state is applied.
            binding.mediaBar.playButton.idleState = IdleState.PAUSE
            updateProgress(item.progress)
            updateState(item.state)
            binding.showTitle.text = podcastEpisode.title
            // For episode id 42 this gives "image_42"; it is unique per episode so a shared
            // element transition can match this row.
            binding.root.transitionName = "image_" + podcastEpisode.id
            // Falls back to 180 px when context or resources are null.
            val episodeCardImageSize = binding.root.context?.resources?.run {
                getDimensionPixelSize(R.dimen.podcasts_list_card_size)
            } ?: 180
            Glide.with(binding.root.context)
                .load(podcastEpisode.imageUrl)
                .override(episodeCardImageSize)
                .addListener(requestListener)
                .into(binding.showImage)
            // Hides the play button and its children from accessibility, so the row is read
            // through the root's custom description.
            binding.mediaBar.playButton.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            binding.showPublishedDate.text = podcastEpisode.date.podcastDate()
            binding.showInfo.text = podcastEpisode.description
            // The root view is passed out because it carries the transition name set above.
            binding.root.setDebouncedClickListener { view ->
                onEpisodeClick(podcastEpisode, binding.root)
            }
            binding.root.setAccessibility(
                label =
                    binding.root.context.resources.getString(R.string.podcast_card_accessibility),
                description = podcastEpisode.title + " " + podcastEpisode.description
            )
        }

        /**
         * Used by the full bind and by Progress payloads, so both paths write the same two views.
         */
        fun updateProgress(mediaProgress: MediaProgress) {
            binding.mediaBar.elapsedTimeProgress.progress = mediaProgress.percentageProgress
            binding.mediaBar.labelEpisodeDuration.text = mediaProgress.remainingTime
        }

        /**
         * Used by the full bind and by State payloads.
         */
        fun updateState(state: TransportControls) {
            binding.mediaBar.playButton.state = state
        }
    }

    inner class PodcastEpisodeHeaderViewHolder(private val binding: PodcastEpisodeHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null podcast leaves the header views with whatever they held before.
         */
        fun bind(item: PodcastsEntity?) {
            if (item != null) {
                binding.labelPodcastTitle.text = item.title
                // Falls back to 400 px when context or resources are null.
                val episodeCardImageSize = binding.root.context?.resources?.run {
                    getDimensionPixelSize(R.dimen.podcasts_header_card_size)
                } ?: 400
                Glide.with(binding.root.context)
                    .load(item.imageUrl)
                    .override(episodeCardImageSize)
                    .into(binding.imagePodcast)
                binding.labelPodcastDescription.text = item.description
                binding.root.setAccessibility(description = item.title + " " + item.description)
            }
        }
    }

    object PodcastsEpisodesItemComparator : DiffUtil.ItemCallback<PodcastEpisodesUIModel>() {

        override fun areContentsTheSame(
            oldItem: PodcastEpisodesUIModel,
            newItem: PodcastEpisodesUIModel
        ): Boolean {
            // Any difference the model's equality sees counts as a content change and leads to
            // getChangePayload.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: PodcastEpisodesUIModel,
            newItem: PodcastEpisodesUIModel
        ): Boolean {
            // Items of the same kind are matched by podcast or episode id, so a row whose progress
            // changed stays the same item. Mixed kinds fall back to equality.
            return if (oldItem is PodcastEpisodesUIModel.PodcastInfoCard &&
                newItem is PodcastEpisodesUIModel.PodcastInfoCard
            ) {
                oldItem.podcastCard.id == newItem.podcastCard.id
            } else if (oldItem is PodcastEpisodesUIModel.EpisodeModel &&
                newItem is PodcastEpisodesUIModel.EpisodeModel
            ) {
                oldItem.episode.id == newItem.episode.id
            } else {
                oldItem == newItem
            }
        }

        override fun getChangePayload(
            oldItem: PodcastEpisodesUIModel,
            newItem: PodcastEpisodesUIModel
        ): Any? {
            // State is tested first, so if both state and progress changed, only a State payload
            // is returned. Any other change gets super's result and a full rebind.
            return when {
                oldItem is EpisodeModel && newItem is EpisodeModel && oldItem.state != newItem.state ->
                    EpisodesChangePayload.State(newItem.state)

                oldItem is EpisodeModel && newItem is EpisodeModel && oldItem.progress != newItem.progress ->
                    EpisodesChangePayload.Progress(newItem.progress)

                else -> super.getChangePayload(oldItem, newItem)
            }
        }
    }

    /**
     * Payloads carry only the new value, so a partial update needs no other field of the model.
     */
    sealed interface EpisodesChangePayload {
        data class State(val newState: TransportControls) : EpisodesChangePayload
        data class Progress(val newProgress: MediaProgress) : EpisodesChangePayload
    }
}
