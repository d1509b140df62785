/*
 * Holds one ad's id, start time, duration in seconds and beacons, which Gson reads from the
 * "trackingEvents" JSON key.
 */
package com.welmeren.common.data.repositories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AmazonSsaiAd(
    val adId: String,
    val durationInSeconds: Double,
    @SerializedName("trackingEvents") val beacons: List<SsaiBeacon>,
    val startTimeInSeconds: Double
) {
    /**
     * Scales seconds without rounding, e.g. 15.5 gives 15500.0.
     */
    val durationInMs: Double
        get() {
            return durationInSeconds * 1000
        }
}
