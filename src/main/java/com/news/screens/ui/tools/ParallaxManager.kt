package com.news.screens.ui.tools

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.styles.EffectType

/**
 * Moves the parallax view of frames with a parallax effect by half of each scroll step, so their
 * image scrolls slower than the list.
 */
open class ParallaxManager {
    private val holders = LinkedHashSet<FrameViewHolder<*>>()

    open fun isParallax(frame: Frame<*>): Boolean = frame.params.effect?.type == EffectType.PARALLAX

    open fun register(holder: FrameViewHolder<*>, frame: Frame<*>) {
        holder.parallaxView?.translationY = 0f
        holders.add(holder)
    }

    open fun unregister(holder: FrameViewHolder<*>) {
        if (holders.remove(holder)) holder.parallaxView?.translationY = 0f
    }

    open fun onScrollChanged(dy: Int) {
        holders.forEach { holder ->
            holder.parallaxView?.let { view ->
                val limit = view.height / 2f
                view.translationY = (view.translationY + dy * PARALLAX_RATIO).coerceIn(-limit, limit)
            }
        }
    }

    open fun clear() = holders.clear()

    companion object {
        const val PARALLAX_RATIO = 0.5f
    }
}
