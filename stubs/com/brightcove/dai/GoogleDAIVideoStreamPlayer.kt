// Stand-in for the Brightcove Google DAI plugin's stream player, which no served registry has: the IMA stand-in hands
// it the stitched stream's URL and it passes it on to the app as a video.
package com.brightcove.dai

import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer

class GoogleDAIVideoStreamPlayer private constructor(private val listener: Listener) : VideoStreamPlayer {

    interface Listener {
        fun onUserTextReceived(text: String?)
        fun onContentComplete()
        fun onGetVideoStream(video: Video)
        fun onVolumeChanged(volume: Int)
    }

    override fun loadUrl(url: String, subtitles: List<HashMap<String, String>>?) {
        listener.onGetVideoStream(Video.createVideo(url, DeliveryType.HLS))
    }

    companion object {
        @JvmStatic
        fun create(videoView: BaseVideoView, listener: Listener) = GoogleDAIVideoStreamPlayer(listener)
    }
}
