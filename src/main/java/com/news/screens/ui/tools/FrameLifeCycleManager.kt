package com.news.screens.ui.tools

import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder

/**
 * Hands the container's lifecycle (appear, disappear, destroy) on to the bound view holders that
 * ask for it (FrameViewHolder.needsLifeCycle).
 */
open class FrameLifeCycleManager {
    private val holders = LinkedHashSet<FrameViewHolder<*>>()

    open fun register(holder: FrameViewHolder<*>) {
        holders.add(holder)
    }

    open fun unregister(holder: FrameViewHolder<*>) {
        holders.remove(holder)
    }

    open fun willAppear() = holders.toList().forEach { it.onAppear() }

    open fun willDisappear() = holders.toList().forEach { it.onDisappear() }

    open fun willDestroy() = holders.toList().forEach { it.onDestroyView() }

    open fun clear() = holders.clear()
}
