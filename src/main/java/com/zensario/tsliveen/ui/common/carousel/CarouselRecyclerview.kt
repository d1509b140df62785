package com.zensario.tsliveen.ui.common.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** A horizontal station carousel: the item snapped to the centre is the selected one. */
class CarouselRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val carouselLayoutManager = CarouselLayoutManager(context)

    init {
        layoutManager = carouselLayoutManager
        LinearSnapHelper().attachToRecyclerView(this)
    }

    /** Fades the items away from the centre. */
    fun setAlpha(fade: Boolean) {
        carouselLayoutManager.fadeSides = fade
    }

    /** Wraps a scroll past either end round to the other end. */
    fun setInfinite(infinite: Boolean) {
        carouselLayoutManager.infinite = infinite
    }

    fun setItemSelectListener(listener: CarouselLayoutManager.OnSelected) {
        carouselLayoutManager.onSelected = listener
    }

    fun getSelectedPosition(): Int = carouselLayoutManager.selectedPosition

    override fun scrollToPosition(position: Int) {
        val count = adapter?.itemCount ?: 0
        val target = if (carouselLayoutManager.infinite && count > 0) Math.floorMod(position, count) else position
        carouselLayoutManager.select(target)
        super.scrollToPosition(target)
        post { smoothScrollToPosition(target) }
    }
}
