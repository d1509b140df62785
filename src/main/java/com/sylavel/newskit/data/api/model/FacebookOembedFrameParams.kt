/*
 * Holds a Facebook oEmbed frame's url and display type as plain strings, which the copying
 * constructor assigns straight from the source.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams

open class FacebookOembedFrameParams : FrameParams {

    var url: String? = null
    var displayType: String? = null

    constructor() : super()

    constructor(from: FacebookOembedFrameParams) : super(from) {
        url = from.url
        displayType = from.displayType
    }

}
