package com.obleno.common

/** A player the SDK plays ads or streams with. */
interface AdPlayer {
    enum class Status { UNKNOWN, BUFFERING, READY_TO_PLAY, PLAYING, PAUSED, FINISHED, FAILED }

    /** A timed metadata entry of the played stream. */
    data class MetadataItem(val key: String, val value: String)

    /** The playback volume, 0 to 1. */
    val volume: Float

    fun status(): Status

    /** True while the player is paused and still buffering the stream. */
    val isBufferingWhilePaused: Boolean

    fun play()

    fun release()
}
