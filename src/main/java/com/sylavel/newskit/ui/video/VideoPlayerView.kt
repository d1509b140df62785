/*
 * Open subclass of com.news.screens.ui.video.VideoPlayerView that adds no behaviour; its three
 * constructors pass their arguments straight to the superclass.
 */
package com.sylavel.newskit.ui.video

import android.content.Context
import android.util.AttributeSet

open class VideoPlayerView : com.news.screens.ui.video.VideoPlayerView {
    constructor(context: Context) : super(context)

    constructor (context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor (context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
}
