/*
 * Mutable value pair of a Long time and an Int state.
 */
package com.wd.mobile.frames.frames.mediabar

data class MediaProgressUiState (
    var time: Long,
    var state: Int
)
