// Stand-in for the Brightcove Player SDK's media controller, which no served registry has: a control bar that holds
// the seek bar, on which ad cue points are marked.
package com.brightcove.player.mediacontroller

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import com.brightcove.player.view.BaseVideoView

class BrightcoveSeekBar(context: Context) : SeekBar(context) {
    val markers = mutableListOf<Int>()

    fun addMarker(position: Int) {
        markers.add(position)
        invalidate()
    }
}

class BrightcoveMediaController(videoView: BaseVideoView) {
    val brightcoveSeekBar = BrightcoveSeekBar(videoView.context)
    val brightcoveControlBar = LinearLayout(videoView.context).apply { addView(brightcoveSeekBar) }

    /** A control bar that also holds the buttons of the given layout. */
    constructor(videoView: BaseVideoView, layoutId: Int) : this(videoView) {
        LayoutInflater.from(videoView.context).inflate(layoutId, brightcoveControlBar, true)
    }
}
