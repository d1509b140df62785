/*
 * Carries the ids and flags for a Brightcove video frame; besides the empty and copying
 * constructors, a third builds params from a publisher string alone.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.FrameParams

open class BrightcoveFrameParams : FrameParams {
    var videoId: String? = null
    var playlistId: String? = null
    lateinit var publisher: String
    /**
     * Gson reads this from the JSON key "inline", and isAutoplay below from "autoplay".
     */
    @SerializedName("inline")
    var isInline: Boolean = false
    @SerializedName("autoplay")
    var isAutoplay: Boolean = false
    var adRequestUrls: List<String>? = null

    constructor() : super()

    constructor(from: BrightcoveFrameParams) : super(from) {
        videoId = from.videoId
        playlistId = from.playlistId
        publisher = from.publisher
        isInline = from.isInline
        isAutoplay = from.isAutoplay
        adRequestUrls = from.adRequestUrls?.toList()
    }

    constructor(from: String) : super() {
        publisher = from
    }
}
