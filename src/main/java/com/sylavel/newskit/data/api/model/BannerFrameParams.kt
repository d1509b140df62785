/*
 * Frame parameters for a banner: an image and a Target that gives a TargetType and a URL. It
 * reports its image URL as an ImagesOwner, and its copy constructor rebuilds both the image and
 * the target.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.frames.ImagesOwner
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.TargetType
import java.io.Serializable
import java.util.Objects

open class BannerFrameParams : FrameParams, ImagesOwner {
    var image: Image? = null
    var target: Target? = null

    override fun getImageUrls(): List<String> {
        return image?.let { listOf(it.url) } ?: run { listOf() }
    }

    /**
     * Serializable link destination that is compared and hashed on type and url only.
     */
    open class Target: Serializable {
        var type: TargetType? = null
        var url: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Target) return false

            if (type != other.type) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(type, url)
        }

        constructor() : super()
        constructor(from: Target) : super() {
            this.type = from.type
            this.url = from.url
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerFrameParams) return false
        if (!super.equals(other)) return false

        if (image != other.image) return false
        if (target != other.target) return false

        return true
    }

    /**
     * Hashes only image and target and leaves out the superclass hash, so objects equal under
     * equals still hash equal, while ones differing only in inherited fields share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(image, target)
    }

    constructor() : super()
    /**
     * A null image or target stays null in the copy.
     */
    constructor(from: BannerFrameParams) : super(from) {
        this.image = if (from.image != null) Image(from.image!!) else null
        this.target = if (from.target != null) Target(from.target!!) else null
    }
}
