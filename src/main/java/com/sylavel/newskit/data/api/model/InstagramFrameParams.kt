package com.sylavel.newskit.data.api.model

/**
 * Params of an embedded Instagram post: its address.
 */
open class InstagramFrameParams : WebEmbedFrameParams {
    var url: String? = null

    constructor() : super()

    constructor(from: InstagramFrameParams) : super(from) {
        url = from.url
    }
}
