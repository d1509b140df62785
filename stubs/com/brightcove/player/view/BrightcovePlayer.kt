// Stand-in for the Brightcove Player SDK's player activity (com.brightcove.player.view.BrightcovePlayer), which no
// served registry has: it holds the video view that the subclass assigns, pauses it with the activity and stops it
// when the activity ends.
package com.brightcove.player.view

import android.app.Activity

open class BrightcovePlayer : Activity() {
    @JvmField
    protected var brightcoveVideoView: BaseVideoView? = null

    override fun onPause() {
        brightcoveVideoView?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        brightcoveVideoView?.stopPlayback()
        super.onDestroy()
    }
}
