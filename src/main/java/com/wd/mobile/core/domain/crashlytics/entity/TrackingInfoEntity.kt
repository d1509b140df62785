/*
 * Pairs a key with the text to track; create only forwards both to the constructor.
 */
package com.wd.mobile.core.domain.crashlytics.entity

data class TrackingInfoEntity(
    val key: String,
    val infoToTrack: String
) {
    companion object {
        fun create(key: String, infoToTrack: String): TrackingInfoEntity {
            return TrackingInfoEntity(key, infoToTrack)
        }
    }
}
