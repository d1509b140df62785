/*
 * Shows podcast entities as artwork cards in a RecyclerView, with a click on a card passed to the
 * given callback. Submitted lists are diffed with PodcastsCardComparator. onCreateViewHolder
 * inflates a card binding, and onBindViewHolder passes the entity at that position to bind. bind
 * loads the image through Glide and attaches the click listener and an accessibility delegate.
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
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.PodcastCardItemBinding
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity

@Suppress("MagicNumber")
class PodcastsCardAdapter(
    val onClick: (PodcastsEntity) -> Unit
) : ListAdapter<PodcastsEntity, PodcastsCardAdapter.PodcastsCardViewHolder>(PodcastsCardComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastsCardViewHolder {
        return PodcastsCardViewHolder(
            PodcastCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PodcastsCardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class PodcastsCardViewHolder(private val binding: PodcastCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @Suppress("MagicNumber")
        fun bind(item: PodcastsEntity) {
            // Glide's single-argument override uses this pixel size for both width and height, so
            // the artwork is loaded as a card_size square.
            val artworkSize = binding.root.context.resources.getDimensionPixelSize(R.dimen.card_size)
            Glide.with(binding.WDPodcastDiscoveryCell)
                .load(item.imageUrl)
                .override(artworkSize)
                .into(binding.WDPodcastDiscoveryCell)

            // The listener and delegate are set again on every bind, so a recycled holder refers
            // to its current item and not to the one it showed before.
            binding.root.setOnClickListener { onClick(item) }
            setAccessibilityAction(
                binding.root,
                binding.root.context.resources.getString(R.string.podcast_card_accessibility),
                item.title)
        }

        private fun setAccessibilityAction(
            view: View,
            label: String,
            description: String
        ) {
            ViewCompat.setAccessibilityDelegate(
                view,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // Clears any collection position info on the node, so the card is
                        // announced without it.
                        info.setCollectionItemInfo(null)
                        // Gives the click action a custom label, which screen readers announce as
                        // what activating the card does.
                        info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK, label
                            )
                        )
                        // bind puts only artwork on the card, so the title is given as its spoken
                        // description.
                        info.contentDescription = description
                    }
                })
        }
    }
}
