/*
 * Holds the Gson-mapped parameters of a video frame (source URL, thumbnail, description, inline
 * and autoplay flags) on top of the shared FrameParams fields. The copy constructor chains to
 * super(from). It then builds new Image and Text objects for the thumbnail and description, so a
 * copy can be edited on its own. equals and hashCode both chain to the superclass and cover the
 * same five fields.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

import java.util.Objects

open class VideoFrameParams : FrameParams {

    constructor()

    // Copy constructor; thumbnail and description are copied deeply
    constructor(from: VideoFrameParams) : super(from) {
        url = from.url
        thumbnail = from.thumbnail?.let { Image(it) }
        description = from.description?.let { Text(it) }
        isInline = from.isInline
        isAutoPlay = from.isAutoPlay
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoFrameParams) return false
        if (!super.equals(other)) return false

        if (url != other.url) return false
        if (thumbnail != other.thumbnail) return false
        if (description != other.description) return false
        if (isInline != other.isInline) return false
        if (isAutoPlay != other.isAutoPlay) return false

        return true
    }

    /**
     * The superclass hash is scaled by 31 before this class's field hash is added, so two frames
     * with equal video fields but different shared fields still tend to hash apart.
     */
    override fun hashCode(): Int =
        31 * super.hashCode() + Objects.hash(url, thumbnail, description, isInline, isAutoPlay)


    var url: String? = null

    var thumbnail: Image? = null

    var description: Text? = null

    @SerializedName("inline")
    var isInline: Boolean = false

    /**
     * The JSON key "autoplay" is all lower case, so it needs an explicit name to reach this
     * property.
     */
    @SerializedName("autoplay")
    var isAutoPlay: Boolean = false
}
