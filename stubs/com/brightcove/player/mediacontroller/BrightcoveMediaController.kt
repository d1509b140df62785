// Stand-in for the Brightcove Player SDK's media controller, which no served registry has: it holds the seek bar.
package com.brightcove.player.mediacontroller

import android.widget.SeekBar
import com.brightcove.player.view.BaseVideoView

class BrightcoveMediaController(videoView: BaseVideoView) {
    val brightcoveSeekBar = SeekBar(videoView.context)
}
