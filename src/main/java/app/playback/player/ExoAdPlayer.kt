package app.playback.player

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.obleno.common.AdPlayer
import java.util.concurrent.CopyOnWriteArrayList

/** The SDK's stream and ad player, on Media3's ExoPlayer. */
class ExoAdPlayer(context: Context) : AdPlayer {
    private val exoPlayer = ExoPlayer.Builder(context).build()
    private val listeners = CopyOnWriteArrayList<AdPlayer.Listener>()
    private var started = false
    private var buffering = false
    private var loading = false

    init {
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> { buffering = true; listeners.forEach { it.onBuffering() } }
                    Player.STATE_READY -> {
                        if (loading) { loading = false; listeners.forEach { it.onLoadingFinished(null) } }
                        if (buffering) { buffering = false; listeners.forEach { it.onBufferingFinished() } }
                    }
                    Player.STATE_ENDED -> { started = false; listeners.forEach { it.onEnded() } }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                when {
                    isPlaying && !started -> { started = true; listeners.forEach { it.onPlay() } }
                    isPlaying -> listeners.forEach { it.onResume() }
                    !exoPlayer.playWhenReady -> listeners.forEach { it.onPause() }
                }
            }

            /** ICY metadata as its raw text; ID3 text frames (such as RAD) keyed by their description. */
            override fun onMetadata(metadata: Metadata) {
                val items = (0 until metadata.length()).mapNotNull { i ->
                    when (val entry = metadata[i]) {
                        is IcyInfo -> AdPlayer.MetadataItem("icy", String(entry.rawMetadata))
                        is TextInformationFrame -> AdPlayer.MetadataItem(entry.description ?: entry.id, entry.values.firstOrNull().orEmpty())
                        else -> null
                    }
                }
                if (items.isNotEmpty()) listeners.forEach { it.onMetadata(items) }
            }

            override fun onPlayerError(error: PlaybackException) {
                listeners.forEach { it.onError(error.message ?: error.errorCodeName) }
            }
        })
    }

    override val volume: Float get() = exoPlayer.volume

    override val currentTime: Double get() = exoPlayer.currentPosition / 1000.0

    override val duration: Double
        get() = exoPlayer.duration.let { if (it == C.TIME_UNSET) 0.0 else it / 1000.0 }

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

    override fun addListener(listener: AdPlayer.Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeListener(listener: AdPlayer.Listener) {
        listeners.remove(listener)
    }

    override fun load(url: String) {
        started = false
        loading = true
        listeners.forEach { it.onLoading(null) }
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
    }

    override fun play() = exoPlayer.play()

    override fun pause() = exoPlayer.pause()

    override fun setVolume(volume: Float) {
        exoPlayer.volume = volume
    }

    override fun release() = exoPlayer.release()

    override fun reset() {
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
    }
}
