/*
 * Holds the frame index that updateViewState posts as the listen-live view state.
 */
package com.zensario.tsliveen.ui.listenlive.model

data class ListenLiveViewState(
    val defaultFrameIndex: Int,
)
