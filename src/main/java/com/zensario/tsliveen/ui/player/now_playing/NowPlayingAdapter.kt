/*
 * Shows a list of now-playing entries in a RecyclerView, with the first row marked by an
 * indicator. DiffUtil compares submitted lists by end time to match rows and by full equality to
 * decide whether a row needs rebinding. The view holder is inner so it can read the adapter's
 * current list when it binds.
 */
package com.zensario.tsliveen.ui.player.now_playing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zensario.tsliveen.databinding.NowPlayingItemBinding
import com.wd.mobile.core.data.model.NowPlayingItem

class NowPlayingAdapter : ListAdapter<NowPlayingItem, NowPlayingAdapter.NowPlayingItemViewHolder>(NowPlayingComparator) {

    object NowPlayingComparator : DiffUtil.ItemCallback<NowPlayingItem>() {
        override fun areItemsTheSame(oldItem: NowPlayingItem, newItem: NowPlayingItem): Boolean {
            // Two entries count as the same row when their end times match, even if title or
            // artist differ. In that case the contents check decides whether the row is rebound.
            return oldItem.endTime == newItem.endTime
        }

        override fun areContentsTheSame(oldItem: NowPlayingItem, newItem: NowPlayingItem): Boolean {
            // Any difference that equals detects causes the matched row to be rebound with the new
            // data.
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NowPlayingItemViewHolder {
        return NowPlayingItemViewHolder(
            NowPlayingItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: NowPlayingItemViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class NowPlayingItemViewHolder(private val binding: NowPlayingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Only position 0 shows the indicator and its text. Both visibilities are set on every
            // bind because holders are recycled, and a holder reused from the first row would
            // otherwise keep its indicator. isInvisible hides views without collapsing them, so
            // the row keeps its layout space.
            binding.npIndicator.isInvisible = position != 0
            binding.npIndicatorText.isInvisible = position != 0

            val nowPlayingItem = getItem(position)
            binding.title.text = nowPlayingItem.title
            binding.artist.text = nowPlayingItem.artist
        }

    }

}
