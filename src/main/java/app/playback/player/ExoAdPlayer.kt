package app.playback.player

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.obleno.common.AdPlayer

/** The SDK's stream player, on Media3's ExoPlayer. */
class ExoAdPlayer(context: Context) : AdPlayer {
    private val exoPlayer = ExoPlayer.Builder(context).build()

    override val volume: Float get() = exoPlayer.volume

    override fun status(): AdPlayer.Status = when {
        exoPlayer.playerError != null -> AdPlayer.Status.FAILED
        exoPlayer.playbackState == Player.STATE_BUFFERING -> AdPlayer.Status.BUFFERING
        exoPlayer.playbackState == Player.STATE_ENDED -> AdPlayer.Status.FINISHED
        exoPlayer.playbackState == Player.STATE_READY ->
            if (exoPlayer.playWhenReady) AdPlayer.Status.PLAYING else AdPlayer.Status.PAUSED
        else -> AdPlayer.Status.UNKNOWN
    }

    override val isBufferingWhilePaused: Boolean
        get() = exoPlayer.playbackState == Player.STATE_BUFFERING && !exoPlayer.playWhenReady

    override fun play() = exoPlayer.play()

    override fun release() = exoPlayer.release()
}
