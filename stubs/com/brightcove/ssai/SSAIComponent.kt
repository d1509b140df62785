// Stand-in for the Brightcove server-side ad insertion plugin, which no served registry has: the video, ads and all,
// goes to the player as it is.
package com.brightcove.ssai

import android.content.Context
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView

class SSAIComponent(context: Context, private val videoView: BaseVideoView) {
    fun processVideo(video: Video) {
        videoView.add(video)
    }
}
