/*
 * When executed, this walks up from the holder's item view to the nearest BaseContainerView and
 * applies this background; if none is found, nothing happens.
 */
package com.news.screens.models.base

import com.news.screens.frames.FrameViewHolderRegistry

open class ChangeBackgroundAction: Action() {
    lateinit var background: Background

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        frameViewHolder.itemView.findContainerView()?.updateBackground(background)
    }
}
