package com.wd.mobile.frames.frames.stations.carousel

import androidx.recyclerview.widget.DiffUtil

import com.wd.mobile.core.data.theatermetadata.model.CarouselItem

/**
 * For use as a Diff util utility to compare the list of station data with a potentially updated list
 */
object CarouselItemsComparator : DiffUtil.ItemCallback<CarouselItem>() {
    /**
     * An item's identity is its station ID alone.
     */
    override fun areItemsTheSame(oldItem: CarouselItem, newItem: CarouselItem): Boolean {
        return oldItem.stationID == newItem.stationID
    }

    /**
     * Only the ID, image, enabled flag and filter are compared. Fields that exist only on
     * CarouselItemNative do not trigger a rebind.
     */
    override fun areContentsTheSame(oldItem: CarouselItem, newItem: CarouselItem): Boolean {
        return oldItem.stationID == newItem.stationID &&
            oldItem.itemImage == newItem.itemImage &&
            oldItem.isEnabled == newItem.isEnabled &&
            oldItem.stationFilter == newItem.stationFilter
    }
}
