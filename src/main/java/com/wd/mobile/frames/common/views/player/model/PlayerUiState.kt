package com.wd.mobile.frames.common.views.player.model

sealed class PlayerUiState {
    /**
     * Attached carries the URL, position and state. Error carries only the view holder id.
     */
    class Attached(val url: String, val position: Long, val state: Int) : PlayerUiState()
    class Error(val viewHolderId: Int) : PlayerUiState()
}
