package com.obleno.common

/** A player the SDK plays ads or streams with. */
interface AdPlayer {
    enum class Status { UNKNOWN, BUFFERING, READY_TO_PLAY, PLAYING, PAUSED, FINISHED, FAILED }

    /** A timed metadata entry of the played stream. */
    data class MetadataItem(val key: String, val value: String)

    /** What the player tells the SDK while it plays. */
    interface Listener {
        fun onPlay()
        fun onPause()
        fun onResume()
        fun onEnded()
        fun onError(error: String)
        fun onBuffering()
        fun onBufferingFinished()
        fun onLoading(uuid: Int?)
        fun onLoadingFinished(uuid: Int?)
        fun onSeekToTrackEnd(uuid: Int)
        fun onMetadata(metadataList: List<MetadataItem>) {}
    }

    /** The playback volume, 0 to 1. */
    val volume: Float

    /** The play head and the length of the loaded item, in seconds. */
    val currentTime: Double
    val duration: Double

    fun status(): Status

    /** True while the player is paused and still buffering the stream. */
    val isBufferingWhilePaused: Boolean

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /** Loads the item at the URL in place of the current one. */
    fun load(url: String)

    fun play()

    fun pause()

    fun setVolume(volume: Float)

    fun release()

    /** Stops and drops the loaded item. */
    fun reset()
}
