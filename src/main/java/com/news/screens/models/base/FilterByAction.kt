/*
 * An action that, when executed, applies its filter to the container of the holder's frame, doing
 * nothing if the frame or container is null.
 */
package com.news.screens.models.base

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.container.Container

open class FilterByAction : Action {

    lateinit var filter: Filter

    constructor() {}

    constructor(other: FilterByAction) : super(other) {
        // Copies the filter so the new action does not share it with the source.
        filter = Filter(other.filter)
    }

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        frameViewHolder.frame?.container?.applyFilter(filter)
    }
}
