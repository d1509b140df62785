/*
 * Shows the station carousel as a ListAdapter diffed by CarouselItemsComparator, with each holder
 * inflated from the station item layout. Binding loads the icon from a drawable resource for
 * CarouselItemNative items, or from the item's image URL through Glide at a fixed pixel size
 * otherwise. It then sets an accessibility description of the station id and a click handler that
 * reports the holder's current position to onClick.
 */
package com.wd.mobile.frames.frames.stations.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.wd.mobile.core.data.theatermetadata.model.CarouselItem
import com.wd.mobile.frames.R

/**
 * ListAdapter for station carousel.
 *
 * @param onClick callback invoked with the position of the clicked item
 */
class CarouselAdapter(
    private val onClick: (Int) -> Unit
) : ListAdapter<CarouselItem, CarouselAdapter.CarouselItemViewHolder>(CarouselItemsComparator) {

    override fun onBindViewHolder(holder: CarouselItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselItemViewHolder {
        return CarouselItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_station,
                    parent,
                    false
                )
        )
    }

    inner class CarouselItemViewHolder(val binding: View) : RecyclerView.ViewHolder(binding) {
        /**
         * Looked up on first use and reused for every later bind of this holder.
         */
        private val imageView: ImageView by lazy { binding.findViewById(R.id.stationIcon) }

        private fun setAccessibility(itemView: View, contentDescription: String) {
            // Each bind installs a new delegate over the previous one, so the description matches
            // the item just bound.
            ViewCompat.setAccessibilityDelegate(itemView, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Clearing collection item info leaves the node without a list position, and
                    // the click action gets the custom label "switch to station".
                    info.setCollectionItemInfo(null)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK, "switch to station"
                        )
                    )
                    info.contentDescription = contentDescription
                }
            })
        }

        fun bind(position: Int) {
            val item = getItem(position)

            if (item is CarouselItemNative) {
                imageView.setImageResource(item.imageId)
            } else {
                // The dimension resource is read in pixels, and override with one value sets both
                // width and height to it.
                val size = binding.context.resources.getDimensionPixelSize(R.dimen.carouse_image_size)
                Glide.with(binding)
                    .load(item.itemImage.url)
                    .override(size)
                    .into(imageView)
            }
            setAccessibility(binding, item.stationID)
            // The listener reads the holder's current position at click time and is set again on every bind.
            binding.setOnClickListener {
                val current = adapterPosition
                // Clicks arriving while the holder has no position are ignored.
                if (current != RecyclerView.NO_POSITION) onClick(current)
            }
        }

    }
}
