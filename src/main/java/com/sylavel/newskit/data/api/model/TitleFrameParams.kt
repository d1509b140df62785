/*
 * Holds an optional title text, image and TitleFrame mode, with value equality over all three, and
 * reports the image URL through ImagesOwner.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.frames.ImagesOwner
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.sylavel.newskit.frame.TitleFrame
import java.util.Objects

open class TitleFrameParams : FrameParams, ImagesOwner {
    var title: Text? = null
    var image: Image? = null
    var mode: TitleFrame.Mode? = null

    constructor() : super()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleFrameParams) return false
        if (!super.equals(other)) return false

        if (title != other.title) return false
        if (image != other.image) return false
        if (mode != other.mode) return false

        return true
    }

    /**
     * Returns a one-item list with the image URL when an image is set, and otherwise an empty
     * list.
     */
    override fun getImageUrls(): List<String> = if(image != null) listOf(image!!.url) else emptyList()

    override fun hashCode(): Int = super.hashCode() * 31 + Objects.hash(title, image, mode)

    /**
     * The title and image are rebuilt as new objects; mode is assigned as it is.
     */
    constructor(from: TitleFrameParams): super(from) {
        this.title = from.title?.let { Text(it) }
        this.image = from.image?.let { Image(it) }
        this.mode = from.mode
    }
}
