/*
 * Shows the outer podcasts list, one row per brand, each with a clickable header and a nested list
 * of podcast cards. ListAdapter uses ParentPodcastsComparator to compute updates. Each bind gives
 * the row a new card adapter that shares cardClick and fills it with that brand's podcasts. The
 * header passes the brand to headerClick and gets an accessibility action and description.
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
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.PodcastParentItemBinding
import com.zensario.tsliveen.ui.utils.AdaptiveSpacingItemDecoration
import com.zensario.tsliveen.ui.utils.styleBrandName
import com.wd.mobile.core.data.model.podcasts.PodcastsDiscovery
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity
import com.wd.mobile.core.ext.setClickListenerWithDebounce

class ParentPodcastsAdapter(
    val headerClick: (String) -> Unit,
    val cardClick: (PodcastsEntity) -> Unit,
) : ListAdapter<PodcastsDiscovery, ParentPodcastsAdapter.PodcastParentViewHolder>(ParentPodcastsComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastParentViewHolder =
        PodcastParentViewHolder(
            PodcastParentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PodcastParentViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class PodcastParentViewHolder(private val binding: PodcastParentItemBinding) : RecyclerView.ViewHolder(
        binding.root) {

        // One decoration per holder, so bind can remove the same instance before adding it again.
        // The spacing comes from a dimension resource, with 32 as the fallback if the context is
        // null.
        private val paddingDecoration =
            AdaptiveSpacingItemDecoration(
                binding.root.context?.resources?.getDimensionPixelSize(
                    R.dimen.podcasts_discovery_padding) ?: 32, false, false, false, false, false, false)

        // Each call replaces any delegate already on the view, so rebinding does not stack
        // delegates.
        private fun setAccessibilityAction(view: View, label: String, description: String) =
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Null the collection info
                    info.setCollectionItemInfo(null)
                    // The click action is announced with the given label, and the description
                    // replaces the text that accessibility services read for the header.
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK, label))
                    info.contentDescription = description
                }
            })

        fun bind(item: PodcastsDiscovery) {
            // A new card adapter on every bind means a reused holder does not keep the cards of
            // the brand it showed before.
            val adapter = PodcastsCardAdapter(cardClick)
            // A null result from styleBrandName leaves the title empty.
            binding.brandTitle.text =     styleBrandName(item.brand) ?: ""
            binding.cardsRV.adapter = adapter
            // The holder is reused across binds, so keep a single instance of the decoration
            binding.cardsRV.removeItemDecoration(paddingDecoration)
            binding.cardsRV.addItemDecoration(paddingDecoration)
            adapter.submitList(item.podcasts)
            setAccessibilityAction(binding.WDPodcastDiscoveryHeader,
                binding.root.context.resources.getString(R.string.podcast_header_accessibility,
                    item.brand), item.brand)
            // The lambda captures the brand from this bind, and the debounce keeps rapid taps from
            // calling headerClick repeatedly.
            binding.WDPodcastDiscoveryHeader.setClickListenerWithDebounce { headerClick.invoke(item.brand) }
        }

    }
}
