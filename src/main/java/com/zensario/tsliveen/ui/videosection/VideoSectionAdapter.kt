/*
 * Shows a flat RecyclerView list that mixes section separator rows with video rows.
 * getItemViewType maps each model subtype to one of two view-type constants, and
 * onCreateViewHolder inflates the matching binding from that constant. onBindViewHolder casts the
 * item and hands it to the holder's bind. The DiffUtil comparator identifies videos by videoId and
 * separators by title. Tapping a video row passes its BrightCoveVideo to the onClick lambda given
 * at construction.
 */
package com.zensario.tsliveen.ui.videosection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.LiveGamesSeparatorItemBinding
import com.zensario.tsliveen.databinding.VideoListItemBinding
import com.zensario.tsliveen.ui.videosection.data.VideoSectionAdapterModel
import com.wd.mobile.core.domain.video_section.BrightCoveVideo

class VideoSectionAdapter(
    private val onClick: (video: BrightCoveVideo) -> Unit
) : ListAdapter<VideoSectionAdapterModel, RecyclerView.ViewHolder>(BrightCoveVideosComparator) {

    /**
     * View-type codes that only need to be distinct; onCreateViewHolder treats any value other
     * than ITEM as a separator.
     */
    companion object {
        const val SEPARATOR = 0
        const val ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Any other model subtype falls back to ITEM and so gets the video row layout.
        return when (getItem(position)) {
            is VideoSectionAdapterModel.Video -> ITEM
            is VideoSectionAdapterModel.SeparatorItem -> SEPARATOR
            else -> ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only ITEM gets the video layout; every other viewType, SEPARATOR included, inflates the
        // separator layout.
        return if (viewType == ITEM) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = VideoListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VideoSectionViewHolder(binding)
        } else {
            val binding = LiveGamesSeparatorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VideoSeparatorViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        if (holder is VideoSectionViewHolder) {
            // Each cast relies on the view type from getItemViewType matching the item now at this
            // position.
            holder.bind((item as VideoSectionAdapterModel.Video).data)
        } else if (holder is VideoSeparatorViewHolder) {
            holder.bind(item as VideoSectionAdapterModel.SeparatorItem)
        }
    }

    /**
     * Items of different subtypes never match, so a row that changes between separator and video
     * is diffed as a removal plus an insertion.
     */
    object BrightCoveVideosComparator : DiffUtil.ItemCallback<VideoSectionAdapterModel>() {
        override fun areItemsTheSame(
            oldItem: VideoSectionAdapterModel,
            newItem: VideoSectionAdapterModel
        ): Boolean {
            return if (oldItem is VideoSectionAdapterModel.Video && newItem is VideoSectionAdapterModel.Video) {
                // A video's identity is its videoId: the same videoId with a changed title counts
                // as the same item with changed contents, so the row is rebound in place rather
                // than replaced.
                oldItem.data.videoId == newItem.data.videoId
            } else if (oldItem is VideoSectionAdapterModel.SeparatorItem && newItem is VideoSectionAdapterModel.SeparatorItem) {
                // A separator carries only a title, so identity and contents are the same check.
                oldItem.title == newItem.title
            } else {
                false
            }
        }

        override fun areContentsTheSame(
            oldItem: VideoSectionAdapterModel,
            newItem: VideoSectionAdapterModel
        ): Boolean {
            return if (oldItem is VideoSectionAdapterModel.Video && newItem is VideoSectionAdapterModel.Video) {
                // Content equality uses BrightCoveVideo's own equals on the whole video object.
                oldItem.data == newItem.data
            } else if (oldItem is VideoSectionAdapterModel.SeparatorItem && newItem is VideoSectionAdapterModel.SeparatorItem) {
                oldItem.title == newItem.title
            } else {
                false
            }
        }
    }

    inner class VideoSectionViewHolder(private val binding: VideoListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each call installs a new delegate and replaces the one set on an earlier bind. The
         * delegate adds a click action with a spoken label and overrides the content description
         * read by screen readers.
         */
        private fun setAccessibility(view: View, label: String, description: String) {
            ViewCompat.setAccessibilityDelegate(
                view,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                label
                            )
                        )
                        info.contentDescription = description
                    }
                }
            )
        }

        /**
         * Every view property is set again on each bind because holders are recycled across
         * positions.
         */
        fun bind(item: BrightCoveVideo) {
            item.run {
                binding.videoTitle.text = title
                // Glide binds the request to the ImageView, so a new load replaces any earlier
                // request for a recycled view.
                Glide.with(binding.root.context).load(imageUrl).into(binding.videoImage)
                setAccessibility(binding.root, binding.root.context.getString(R.string.news_action_accessibility), title)
                // Inside run, this is the bound BrightCoveVideo and not the holder, so the click
                // reports the video shown at bind time.
                binding.root.setOnClickListener { onClick(this) }
            }
        }
    }

    /**
     * Separator rows only display the section title.
     */
    inner class VideoSeparatorViewHolder(private val binding: LiveGamesSeparatorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VideoSectionAdapterModel.SeparatorItem) {
            item.run {
                binding.title.text = this.title
            }
        }
    }
}
