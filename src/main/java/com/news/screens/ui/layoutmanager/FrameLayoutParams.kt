package com.news.screens.ui.layoutmanager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.models.styles.FrameLayout

/** The layout params of a frame's view; a frame may ask to ignore its sticky-top behaviour. */
open class FrameLayoutParams : RecyclerView.LayoutParams {
    var isIgnoringStickyBehaviorTop: Boolean = false
        private set

    constructor() : super(MATCH_PARENT, WRAP_CONTENT)
    constructor(source: ViewGroup.LayoutParams) : super(source)

    /** The frame's layout (column, span, sticky behaviour) for the current orientation. */
    var frameLayout: FrameLayout? = null
        private set

    fun bind(frameLayout: FrameLayout) {
        this.frameLayout = frameLayout
    }

    fun ignoreStickyBehaviorTop(ignore: Boolean) {
        isIgnoringStickyBehaviorTop = ignore
    }
}
