/*
 * Tells DiffUtil that two carousel items are the same entry when their station ids match, and
 * unchanged only when they compare equal.
 */
package com.zensario.tsliveen.ui.common.carousel

import androidx.recyclerview.widget.DiffUtil

import com.wd.mobile.core.data.model.CarouselItem

object CarouselItemsComparator: DiffUtil.ItemCallback<CarouselItem>() {
    override fun areItemsTheSame(oldItem: CarouselItem, newItem: CarouselItem): Boolean =
        oldItem.stationId == newItem.stationId

    override fun areContentsTheSame(oldItem: CarouselItem, newItem: CarouselItem): Boolean =
        oldItem == newItem

}
