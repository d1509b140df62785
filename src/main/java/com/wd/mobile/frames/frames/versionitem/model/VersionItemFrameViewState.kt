package com.wd.mobile.frames.frames.versionitem.model

/*
 * VersionItemFrameViewState is used to describe what needs to be shown on the view
 */
sealed class VersionItemFrameViewState {
    /**
     * Error carries no data; Version holds the text to show.
     */
    object Error : VersionItemFrameViewState()
    data class Version(val string: String) : VersionItemFrameViewState()
}
