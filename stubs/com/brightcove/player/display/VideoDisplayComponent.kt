// Stand-in for the Brightcove Player SDK's video display components (com.brightcove.player.display), which no served
// registry has: the ExoPlayer one hands on to a served ExoPlayer, made when first asked for.
package com.brightcove.player.display

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

open class VideoDisplayComponent

class ExoPlayerVideoDisplayComponent(context: Context) : VideoDisplayComponent() {
    val exoPlayer: Player by lazy { ExoPlayer.Builder(context).build() }
}
