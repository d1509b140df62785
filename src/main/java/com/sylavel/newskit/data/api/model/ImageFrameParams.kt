/*
 * Describes a single-image frame with an optional caption and credit text, and compares and hashes
 * those three fields together with the base FrameParams state. The copy constructor rebuilds each
 * non-null field through its own constructor, and as an ImagesOwner the class lists the image's
 * URL.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.frames.ImagesOwner
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.util.Objects

open class ImageFrameParams : FrameParams, ImagesOwner {

    var caption: Text? = null

    var credit: Text? = null

    var image: Image? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageFrameParams) return false
        if (!super.equals(other)) return false

        if (caption != other.caption) return false
        if (credit != other.credit) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(caption, credit, image)
        return result
    }

    constructor(from: ImageFrameParams) : super(from) {
        caption = from.caption?.let { Text(it) }
        credit = from.credit?.let { Text(it) }
        image = from.image?.let { Image(it) }
    }

    constructor() : super()

    /**
     * Gives an empty list when image is null, otherwise a one-element list holding its URL.
     */
    override fun getImageUrls(): List<String> = image?.let { listOf(it.url) }.orEmpty()
}
