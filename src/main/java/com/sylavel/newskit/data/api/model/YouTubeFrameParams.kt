/*
 * Holds the settings for a frame that plays a YouTube video: the video id and flags for inline
 * play, autoplay and live, which Gson reads from the JSON keys named in the annotations. The copy
 * constructor, equals and hashCode each extend the parent's version with these four fields.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.FrameParams
import java.util.Objects

open class YouTubeFrameParams : FrameParams {

    /**
     * Reading this before it is set, including from the copy constructor, equals or hashCode,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var videoId: String

    @SerializedName(value = "inline")
    var isInline: Boolean = false

    @SerializedName(value = "autoplay")
    var isAutoplay: Boolean = false

    @SerializedName(value = "live")
    var live: Boolean = false

    constructor() : super() {}

    constructor(from: YouTubeFrameParams) : super(from) {
        this.videoId = from.videoId
        this.isInline = from.isInline
        this.isAutoplay = from.isAutoplay
        this.live = from.live
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YouTubeFrameParams) return false
        if (!super.equals(other)) return false
        if (videoId != other.videoId) {
            return false
        } else if (isInline != other.isInline) {
            return false
        } else if (isAutoplay != other.isAutoplay) {
            return false
        } else if (live != other.live) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + Objects.hash(videoId, isInline, isAutoplay, live)
    }

}
