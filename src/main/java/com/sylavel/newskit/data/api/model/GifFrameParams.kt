/*
 * Carries a GIF frame's caption, image and playback flags alongside the base FrameParams. Equality
 * and hashing also include the base class result, and the copy constructor rebuilds the caption
 * and the image.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.util.Objects

open class GifFrameParams : FrameParams {

    var caption: Text? = null

    var image: Image? = null

    /**
     * Gson reads this flag from the JSON key "autoplay"; it starts as false before any value is
     * read.
     */
    @SerializedName(value = "autoplay")
    var isAutoPlay: Boolean = false

    /**
     * Mapped from the key "looping" the same way, and also starts as false.
     */
    @SerializedName(value = "looping")
    var isLooping: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GifFrameParams) return false
        if (!super.equals(other)) return false

        if (caption != other.caption) return false
        if (image != other.image) return false
        if (isAutoPlay != other.isAutoPlay) return false
        if (isLooping != other.isLooping) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(caption, image, isAutoPlay, isLooping)
        return result
    }

    constructor(from: GifFrameParams) : super(from) {
        caption = from.caption?.let { Text(it) }
        image = from.image?.let { Image(it) }
        isAutoPlay = from.isAutoPlay
        isLooping = from.isLooping
    }

    constructor() : super()
}
