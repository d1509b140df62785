package com.zensario.tsliveen.ui.utils

import androidx.recyclerview.widget.RecyclerView

/** Remembers whether the user has dragged the list since the last [reset], so code scrolls do not override the user. */
class UserInteractionScrollListener : RecyclerView.OnScrollListener() {
    var hasUserScrolled = false
        private set

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) hasUserScrolled = true
    }

    fun reset() {
        hasUserScrolled = false
    }
}
