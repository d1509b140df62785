/*
 * Wraps an optional Facebook post for a frame; copying builds a new FBPost only when one is
 * present.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams

open class FacebookFrameParam : FrameParams {

    var post: FBPost? = null

    constructor() : super()

    constructor(from: FacebookFrameParam) : super(from) {
        post = from.post?.let { FBPost(it) }
    }
}
