/*
 * Shows podcast entities as cards in a RecyclerView, and ListAdapter uses PodcastsItemComparator
 * to work out which cards changed. Each view holder binds the title, a Glide-loaded image and the
 * description. It gives the image, title and description views accessibility delegates, and sends
 * taps on the title or image to onClick along with the whole card.
 */
package com.zensario.tsliveen.ui.podcasts.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.PodcastItemBinding
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity
import com.wd.mobile.core.ext.setDebouncedClickListener

class PodcastsItemAdapter(
    val onClick: (PodcastsEntity, MaterialCardView) -> Unit
) : ListAdapter<PodcastsEntity, PodcastsItemAdapter.PodcastItemViewHolder>(
    PodcastsItemComparator
) {

    inner class PodcastItemViewHolder(
        private val binding: PodcastItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PodcastsEntity) = with(binding) {
            // The name is unique per id, for example id 42 gives "podcast_42", so a transition can
            // find this exact card among recycled views.
            root.transitionName = "podcast_${item.id}"
            labelPodcastTitle.text = item.title
            // The image is resized to the dimension resource; 180 px is used only when that lookup
            // yields null.
            Glide.with(binding.root.context).load(item.imageUrl)
                .override(binding.root.context?.resources?.getDimensionPixelSize(R.dimen.podcasts_list_card_size) ?: 180)
                .into(imagePodcast)
            labelPodcastDescription.setOriginalText(item.description)
            // All three views announce the same click label; the image and title read the title,
            // and the description view reads the description.
            setAccessibilityAction(
                imagePodcast, binding.root.context.resources.getString(R.string.podcast_card_accessibility), item.title
            )
            setAccessibilityAction(
                labelPodcastDescription,
                binding.root.context.resources.getString(R.string.podcast_card_accessibility),
                item.description
            )
            setAccessibilityAction(
                labelPodcastTitle,
                binding.root.context.resources.getString(R.string.podcast_card_accessibility),
                item.title
            )

            // Both views pass the root card rather than the tapped view, so callers always get the
            // same card.
            labelPodcastTitle.setDebouncedClickListener {
                onClick(item, root)
            }

            imagePodcast.setDebouncedClickListener {
                onClick(item, root)
            }
        }

        // Announces the view as a clickable item with the given label and description
        private fun setAccessibilityAction(view: View, label: String, description: String) {
            // Setting a new delegate on each bind replaces the one from the holder's earlier item,
            // so a recycled view never announces an old podcast.
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Clearing collection info stops the view being reported as a list position.
                    info.setCollectionItemInfo(null)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK, label
                        )
                    )
                    // This replaces whatever the view would otherwise announce.
                    info.contentDescription = description
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastItemViewHolder {
        val binding = PodcastItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PodcastItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PodcastItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
