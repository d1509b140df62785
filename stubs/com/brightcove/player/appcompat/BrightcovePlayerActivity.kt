// Stand-in for the Brightcove Player SDK's AppCompat player activity, which no served registry has: it holds the
// video view that the subclass assigns and pauses it with the activity.
package com.brightcove.player.appcompat

import androidx.appcompat.app.AppCompatActivity
import com.brightcove.player.view.BaseVideoView

open class BrightcovePlayerActivity : AppCompatActivity() {
    protected lateinit var baseVideoView: BaseVideoView

    override fun onPause() {
        if (::baseVideoView.isInitialized) baseVideoView.pause()
        super.onPause()
    }
}
