/*
 * Launches the image gallery for a list of images when a frame action fires. It builds the intent
 * through the frame's intent helper, passing the color styles and container info, and uses a
 * slide-from-bottom enter animation.
 */
package com.news.screens.models.base

import androidx.core.app.ActivityOptionsCompat
import com.news.screens.R
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.ImageData

open class OpenGalleryAction : Action {
    lateinit var imageData: List<ImageData>

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        val frame = frameViewHolder.frame ?: return
        val activity = frameViewHolder.itemView.context ?: return
        // imageData must be assigned before execute runs, and an empty list opens nothing.
        if (imageData.isEmpty()) {
            return
        }
        val transition =
            ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.slide_from_bottom,
                0
            )
                .toBundle()
        activity.startActivity(
            frame.intentHelper.createImageGalleryIntent(
                imageData,
                frame.colorStyles,
                containerInfo = frame.containerInfo
            ), transition
        )
    }

    // Constructor
    constructor() : super()

    // Copy Constructor
    constructor(other: OpenGalleryAction) : super(other) {
        // Copies the list itself, while the ImageData elements are shared with the source.
        imageData = other.imageData.toList()
    }
}
