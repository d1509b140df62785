/*
 * Shows carousel items as station icons in a RecyclerView and sends taps to the click callback as
 * adapter positions. Submitted lists are diffed off the main thread by ListAdapter, so positions
 * can shift without a rebind. Each bind sets the icon, installs a fresh accessibility delegate
 * that carries the item's station name, and replaces the click listener.
 */
package com.zensario.tsliveen.ui.common.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.CarouselStationItemBinding
import com.wd.mobile.core.data.model.CarouselItem

/**
 * Lists are diffed with CarouselItemsComparator; onClick gets the tapped item's current position.
 */
class CarouselAdapter(
   private val onClick: (position: Int) -> Unit
) : ListAdapter<CarouselItem, CarouselAdapter.CarouselItemViewHolder>(CarouselItemsComparator) {

    inner class CarouselItemViewHolder(private val binding: CarouselStationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun setAccessibility(stationName: String) {
            val instruction: String =
               binding.root.context.getString(R.string.carousel_accessibility)

            ViewCompat.setAccessibilityDelegate(
               binding.root,
               object : AccessibilityDelegateCompat() {
                  override fun onInitializeAccessibilityNodeInfo(
                     host: View,
                     info: AccessibilityNodeInfoCompat
                  ) {
                     super.onInitializeAccessibilityNodeInfo(host, info)
                     // Removes any collection item info from the node, so the item is not given a
                     // row or column position for accessibility services.
                     info.setCollectionItemInfo(null)
                     // Labels the click action with the carousel instruction text, so screen
                     // readers speak that wording as the tap hint.
                     info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                           AccessibilityNodeInfo.ACTION_CLICK, instruction
                        )
                     )
                     // Screen readers announce the station name instead of the icon view.
                     info.contentDescription = stationName
                  }
               })
        }

      fun bind(item: CarouselItem, position: Int) {
         binding.stationIcon.setImageResource(item.drawable)
         setAccessibility(item.stationName)
         // Reads the holder's current position at click time; the listener is replaced on each rebind.
         binding.root.setOnClickListener {
            val current = adapterPosition
            // NO_POSITION comes back while the holder is being removed or a layout is pending, and
            // such taps are dropped.
            if (current != RecyclerView.NO_POSITION) onClick(current)
         }
      }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CarouselItemViewHolder = CarouselItemViewHolder(
        CarouselStationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * The item comes from the list most recently submitted and diffed.
     */
    override fun onBindViewHolder(holder: CarouselItemViewHolder, position: Int) {
        val item = getItem(position)
      holder.bind(item, position)
    }

}
