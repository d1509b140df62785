package com.news.screens.ui.common

import android.graphics.Rect

/** A frame whose text wraps around an area (the exclusion) taken by a frame beside it. */
interface Wrappable {
    fun setExclusion(exclusion: Rect?)

    /** Whether the exclusion changed since the frame was bound. */
    fun needsBinding(): Boolean
}
