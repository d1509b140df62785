// Stand-in for the Brightcove Player SDK's media model (com.brightcove.player.model), which no served registry has.
package com.brightcove.player.model

enum class DeliveryType { HLS, DASH, MP4, UNKNOWN }

/** A playable source: its URL, how it is delivered, and its length once known. */
class Video(
    val id: String?,
    val url: String?,
    val deliveryType: DeliveryType,
    val properties: MutableMap<String, Any?> = mutableMapOf(),
) {
    var durationLong: Long = 0

    companion object {
        @JvmStatic
        fun createVideo(url: String, deliveryType: DeliveryType) = Video(null, url, deliveryType)
    }
}
