// Stand-in for the Brightcove Player SDK's media model (com.brightcove.player.model), which no served registry has.
package com.brightcove.player.model

enum class DeliveryType { HLS, DASH, MP4, UNKNOWN }

/** A playable source: its URL, how it is delivered, and its length once known. */
class Video(
    val id: String?,
    val url: String?,
    val deliveryType: DeliveryType,
    val properties: MutableMap<String, Any?> = mutableMapOf(),
) : java.io.Serializable {
    var durationLong: Long = 0

    /** The length in ms. */
    val duration: Int get() = durationLong.toInt()

    companion object {
        @JvmStatic
        fun createVideo(url: String, deliveryType: DeliveryType) = Video(null, url, deliveryType)
    }
}

/** A source of a video: where it plays from and how it is delivered. */
class Source(val deliveryType: DeliveryType)

/** The videos of a playlist, in order. */
class Playlist(val videos: List<Video>) : java.io.Serializable

/** Where an ad break sits in a video: before it, at a time (ms) or after it. */
class CuePoint private constructor(val positionType: PositionType, val position: Int, val type: String, val properties: Map<String, Any?>) {
    enum class PositionType { BEFORE, POINT_IN_TIME, AFTER }

    constructor(positionType: PositionType, type: String, properties: Map<String, Any?>) : this(positionType, 0, type, properties)
    constructor(position: Int, type: String, properties: Map<String, Any?>) : this(PositionType.POINT_IN_TIME, position, type, properties)
}
